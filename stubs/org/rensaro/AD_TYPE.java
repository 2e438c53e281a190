// Stand-in for the OneH5 ad SDK's ad-type enum (missing from src/main/java/org/rensaro).
package org.rensaro;

public enum AD_TYPE {
    GW
}
