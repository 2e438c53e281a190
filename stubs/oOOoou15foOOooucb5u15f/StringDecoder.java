// Stand-in for the OneH5 ad SDK's string decoder (missing from the sources). The SDK hides its
// strings; nothing here decodes them: decode returns its input unchanged.
package oOOoou15foOOooucb5u15f;

public class StringDecoder {

    public static String decode(String value, String key) {
        return value;
    }
}
