/* Stand-in for Google Play Billing (not served here, and billing is not rebuilt): see BillingClient. */
package com.android.billingclient.api;

public class ProductDetails {

    private final String productId;

    ProductDetails(final String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
