/* Stand-in for Google Play Billing (not served here, and billing is not rebuilt): see BillingClient. */
package com.android.billingclient.api;

public final class BillingResult {

    private final int responseCode;

    private BillingResult(final int responseCode) {
        this.responseCode = responseCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getResponseCode() {
        return responseCode;
    }

    public static final class Builder {
        private int responseCode;

        public Builder setResponseCode(final int code) {
            this.responseCode = code;
            return this;
        }

        public BillingResult build() {
            return new BillingResult(responseCode);
        }
    }
}
