// Stand-in for the OneH5 ad SDK's placement enum (missing from src/main/java/org/rensaro).
package org.rensaro;

public enum AD_VER_LOCATION {
    CENTER
}
