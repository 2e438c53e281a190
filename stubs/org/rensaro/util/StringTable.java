// Stand-in for the OneH5 ad SDK's string table (missing from src/main/java/org/rensaro). The SDK
// hides its strings; nothing here decodes them: decode returns its input unchanged.
package org.rensaro.util;

public class StringTable {

    public static String decode(String value, String key) {
        return value;
    }
}
