// Stand-in for BaseOkHttp's Parameter (com.kongzue.baseokhttp, not served): ordered name/value
// pairs, here the headers sent with every request.
package com.kongzue.baseokhttp.util;

import java.util.LinkedHashMap;

public class Parameter extends LinkedHashMap<String, Object> {

    public Parameter add(String key, Object value) {
        put(key, value);
        return this;
    }
}
