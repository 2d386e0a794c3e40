/* Stand-in for Google Play Billing (not served here, and billing is not rebuilt): see BillingClient. */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
