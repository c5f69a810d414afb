/*
 * Process-wide singleton holding a current key string; getInstance creates the one instance lazily
 * under a class lock, so concurrent first calls share it.
 */
package com.soltavik.converter;

public class ConverterHolder {
    private static ConverterHolder instance;
    private String currentKey;

    private ConverterHolder() {
    }

    public static ConverterHolder getInstance() {
        synchronized (ConverterHolder.class) {
            if (instance == null) {
                instance = new ConverterHolder();
            }
            return instance;
        }
    }

    public void setCurrentKey(String key) {
        this.currentKey = key;
    }
}
