// Stand-in for BaseOkHttp's JsonMap (com.kongzue.baseokhttp, not served): a JSON object as a map,
// parsed from and printed to real JSON with Gson.
package com.kongzue.baseokhttp.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsonMap extends LinkedHashMap<String, Object> {

    public JsonMap() {
        super();
    }

    /** An empty map when the text is not a JSON object. */
    public static JsonMap parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                return JsonValues.toMap(element.getAsJsonObject());
            }
        } catch (RuntimeException e) {
            // not JSON
        }
        return new JsonMap();
    }

    /** The value as text; "" when absent or null. */
    public String getString(String key) {
        return JsonValues.asString(get(key));
    }

    /** The value as a number; 0 when absent or not a number. */
    public int getInt(String key) {
        Number number = JsonValues.asNumber(get(key));
        return number == null ? 0 : number.intValue();
    }

    public long getLong(String key, long defaultValue) {
        Number number = JsonValues.asNumber(get(key));
        return number == null ? defaultValue : number.longValue();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) {
            if ("true".equalsIgnoreCase((String) value)) return true;
            if ("false".equalsIgnoreCase((String) value)) return false;
        }
        Number number = JsonValues.asNumber(value);
        return number == null ? defaultValue : number.doubleValue() != 0;
    }

    /** The value as a JsonMap (an empty one when absent); a nested map is converted and kept. */
    public JsonMap getJsonMap(String key) {
        Object value = get(key);
        if (value instanceof JsonMap) return (JsonMap) value;
        JsonMap map;
        if (value instanceof Map) {
            map = new JsonMap();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof String) {
            map = parse((String) value);
        } else {
            return new JsonMap();
        }
        put(key, map);
        return map;
    }

    /** The map as JSON text. */
    @Override
    public String toString() {
        return JsonValues.GSON.toJson(this);
    }
}
