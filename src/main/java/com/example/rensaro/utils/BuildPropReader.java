/*
 * Loads the system partition's build.prop into a Properties table once, when create is called, and
 * exposes accessors that delegate straight to that table.
 */
package com.example.rensaro.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Build.Prop reader.
 **/

public class BuildPropReader {

    private final Properties properties = new Properties();

    /**
     * Reads the file eagerly, so a missing or unreadable file surfaces as an IOException from
     * create and no instance is returned.
     */
    private BuildPropReader() throws IOException {
        final File buildProp = new File(Environment.getRootDirectory(), "build.prop");
        properties.load(new FileInputStream(buildProp));
    }

    public static BuildPropReader create() throws IOException {
        return new BuildPropReader();
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public boolean containsValue(Object value) {
        return properties.containsValue(value);
    }

    /**
     * The returned sets and collections are the Properties' own views, not copies.
     */
    public Set<Map.Entry<Object, Object>> entrySet() {
        return properties.entrySet();
    }

    public String getProperty(String name) {
        // Returns null for an absent key; the two-argument form returns defaultValue instead.
        return properties.getProperty(name);
    }

    public String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set<Object> keySet() {
        return properties.keySet();
    }

    public Enumeration<Object> keyEnumeration() {
        return properties.keys();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> valueCollection() {
        return properties.values();
    }
}
