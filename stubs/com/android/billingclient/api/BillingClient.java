/*
 * Stand-in for Google Play Billing's client, which no registry here serves. There is no store: the
 * connection and the queries answer OK, nothing is owned, and every purchase flow ends with the
 * buyer not buying.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final String TAG = "BillingClient";

    private final PurchasesUpdatedListener listener;

    private BillingClient(final PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(final Context context) {
        return new Builder();
    }

    /**
     * Here the listener runs at once on the calling thread, before startConnection returns,
     * whereas the library calls it later, once its service is bound.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
    }

    public void queryPurchasesAsync(final QueryPurchasesParams params, final PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>());
    }

    public void queryProductDetailsAsync(final QueryProductDetailsParams params,
            final ProductDetailsResponseListener responseListener) {
        // Every requested id gets a details object without any store lookup, whereas the library
        // returns only products that exist for the app.
        final List<ProductDetails> details = new ArrayList<>();
        for (final QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId()));
        }
        responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), details);
    }

    public BillingResult launchBillingFlow(final Activity activity, final BillingFlowParams params) {
        for (final BillingFlowParams.ProductDetailsParams product : params.getProductDetailsParamsList()) {
            Log.i(TAG, "launchBillingFlow " + product.getProductDetails().getProductId() + ": not bought");
        }
        listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), new ArrayList<>());
        return result(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(final AcknowledgePurchaseParams params,
            final AcknowledgePurchaseResponseListener responseListener) {
        responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
    }

    private static BillingResult result(final int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(final PurchasesUpdatedListener purchasesUpdatedListener) {
            this.listener = purchasesUpdatedListener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }
}
