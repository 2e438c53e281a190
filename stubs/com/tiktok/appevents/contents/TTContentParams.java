// Stand-in for the TikTok Business SDK's content item of an event (com.tiktok, not served).
package com.tiktok.appevents.contents;

import java.util.LinkedHashMap;
import java.util.Map;

public class TTContentParams {

    private final Map<String, Object> fields;

    private TTContentParams(Map<String, Object> fields) {
        this.fields = new LinkedHashMap<>(fields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return fields.toString();
    }

    public static class Builder {
        private final Map<String, Object> fields = new LinkedHashMap<>();

        public Builder setBrand(String brand) {
            fields.put("brand", brand);
            return this;
        }

        public Builder setPrice(float price) {
            fields.put("price", price);
            return this;
        }

        public Builder setQuantity(int quantity) {
            fields.put("quantity", quantity);
            return this;
        }

        public TTContentParams build() {
            return new TTContentParams(fields);
        }
    }
}
