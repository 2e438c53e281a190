// Stand-in for BaseOkHttp's JsonList (com.kongzue.baseokhttp, not served): a JSON array as a list,
// parsed from and printed to real JSON with Gson.
package com.kongzue.baseokhttp.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

public class JsonList extends ArrayList<Object> {

    /** An empty list when the text is not a JSON array. */
    public static JsonList parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                return JsonValues.toList(element.getAsJsonArray());
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return new JsonList();
    }

    /** The item as text; "" when null. */
    public String getString(int index) {
        return JsonValues.asString(get(index));
    }

    /** The list as JSON text. */
    @Override
    public String toString() {
        return JsonValues.GSON.toJson(this);
    }
}
