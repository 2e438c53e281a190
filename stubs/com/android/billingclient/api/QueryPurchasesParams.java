// Stand-in for Google Play Billing (served as com.android.billingclient:billing, but the Play
// store can't be had here, so the library is not in the build): which purchases to list.
package com.android.billingclient.api;

public class QueryPurchasesParams {

    private final String productType;

    private QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** The product type (the library ships this getter under its shrunk name). */
    public String zza() {
        return productType;
    }

    public static class Builder {
        private String productType;

        public Builder setProductType(String productType) {
            this.productType = productType;
            return this;
        }

        /**
         * This builds with no product type set, where the library's build() throws
         * IllegalArgumentException.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
