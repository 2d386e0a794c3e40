/* Stand-in for Google Play Billing (not served here, and billing is not rebuilt): see BillingClient. */
package com.android.billingclient.api;

import java.util.List;

/**
 * Holds the product list for a product-details query.
 */
public final class QueryProductDetailsParams {

    private final List<Product> productList;

    private QueryProductDetailsParams(final List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<Product> getProductList() {
        return productList;
    }

    public static final class Builder {
        private List<Product> productList;

        public Builder setProductList(final List<Product> products) {
            this.productList = products;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    public static final class Product {
        private final String productId;

        private Product(final String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        String getProductId() {
            return productId;
        }

        public static final class Builder {
            private String productId;

            public Builder setProductId(final String id) {
                this.productId = id;
                return this;
            }

            /**
             * Ignores the type, which Play Billing's Product keeps, throwing at build() when the
             * type or id is missing.
             */
            public Builder setProductType(final String productType) {
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }
    }
}
