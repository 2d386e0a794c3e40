/* Stand-in for Google Mobile Ads (not served here, and ad services are not rebuilt): see AdView. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(final Context context) {
        // no ad service to start
    }
}
