package com.solsatra.android.ANMP.GloftA8CN;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value bundle passed between native code and the SDK wrappers. A missing int reads as 0, a
 * missing string as null.
 */
public final class CBundle {

    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
