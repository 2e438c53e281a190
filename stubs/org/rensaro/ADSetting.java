// Stand-in for the OneH5 ad SDK's ad placement setting (missing from src/main/java/org/rensaro).
package org.rensaro;

public class ADSetting {

    private final AD_VER_LOCATION verLocation;
    private final AD_HOR_LOCATION horLocation;
    private final AD_TYPE type;

    private ADSetting(Builder builder) {
        this.verLocation = builder.verLocation;
        this.horLocation = builder.horLocation;
        this.type = builder.type;
    }

    AD_TYPE getType() {
        return type;
    }

    public static class Builder {
        private AD_VER_LOCATION verLocation = AD_VER_LOCATION.CENTER;
        private AD_HOR_LOCATION horLocation = AD_HOR_LOCATION.CENTER;
        private AD_TYPE type = AD_TYPE.GW;

        public Builder verLocation(AD_VER_LOCATION verLocation) {
            this.verLocation = verLocation;
            return this;
        }

        public Builder horLocation(AD_HOR_LOCATION horLocation) {
            this.horLocation = horLocation;
            return this;
        }

        public Builder type(AD_TYPE type) {
            this.type = type;
            return this;
        }

        public ADSetting build() {
            return new ADSetting(this);
        }
    }
}
