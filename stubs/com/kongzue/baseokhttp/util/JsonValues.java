// Part of the BaseOkHttp stand-in (com.kongzue.baseokhttp, not served): the JSON conversions
// shared by JsonMap and JsonList.
package com.kongzue.baseokhttp.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.Map;

final class JsonValues {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private JsonValues() {
    }

    static JsonMap toMap(JsonObject object) {
        JsonMap map = new JsonMap();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            map.put(entry.getKey(), toValue(entry.getValue()));
        }
        return map;
    }

    static JsonList toList(JsonArray array) {
        JsonList list = new JsonList();
        for (JsonElement element : array) {
            list.add(toValue(element));
        }
        return list;
    }

    /** Objects and arrays become JsonMap and JsonList; whole numbers Integer or Long. */
    static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) return toMap(element.getAsJsonObject());
        if (element.isJsonArray()) return toList(element.getAsJsonArray());
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        return number(primitive.getAsString());
    }

    private static Number number(String text) {
        BigDecimal decimal = new BigDecimal(text);
        if (decimal.scale() <= 0 || decimal.stripTrailingZeros().scale() <= 0) {
            try {
                long value = decimal.longValueExact();
                if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) return (int) value;
                return value;
            } catch (ArithmeticException e) {
                // too large for a long
            }
        }
        return decimal.doubleValue();
    }

    /** Text of a value: whole doubles without ".0", maps and lists as JSON, null as "". */
    static String asString(Object value) {
        if (value == null) return "";
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
                return String.valueOf((long) d);
            }
            return String.valueOf(value);
        }
        if (value instanceof Map || value instanceof Iterable) return GSON.toJson(value);
        return String.valueOf(value);
    }

    /** A number from a Number or numeric text; null otherwise. */
    static Number asNumber(Object value) {
        if (value instanceof Number) return (Number) value;
        if (value instanceof String) {
            try {
                return number(((String) value).trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
        return null;
    }
}
