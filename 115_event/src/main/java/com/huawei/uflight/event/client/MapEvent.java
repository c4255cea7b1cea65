/*
 * Event of type 1 whose payload is a string-keyed map of values that are set and read through
 * typed accessors.
 */
package com.huawei.uflight.event.client;

import java.util.HashMap;

public class MapEvent extends AbstraceEvent {
    private static final long serialVersionUID = 2836483045938480192L;

    /**
     * Values are stored boxed, and each typed getter casts to its exact wrapper, so setLong("k",
     * 5) followed by getInt("k") throws ClassCastException because a Long is not an Integer.
     */
    private HashMap<String, Object> data = new HashMap<String, Object>();

    public MapEvent(String topic) {
        super(topic, 1);
    }

    public MapEvent(String topic, int neid) {
        super(topic, 1, neid);
    }

    public Object getObject(String key) {
        return data.get(key);
    }

    public void setObject(String key, Object value) {
        data.put(key, value);
    }

    public boolean getBoolean(String key) {
        Object val = data.get(key);
        // A missing key gives null, and unboxing it throws NullPointerException; use getObject to
        // test whether a key is present.
        return ((Boolean) val).booleanValue();
    }

    public void setBoolean(String key, boolean value) {
        data.put(key, value);
    }

    public byte getByte(String key) {
        Object val = data.get(key);
        return ((Byte) val).byteValue();
    }

    public void setByte(String key, byte value) {
        data.put(key, value);
    }

    public int getInt(String key) {
        Object val = data.get(key);
        return ((Integer) val).intValue();
    }

    public void setInt(String key, int value) {
        data.put(key, value);
    }

    public long getLong(String key) {
        Object val = data.get(key);
        return ((Long) val).longValue();
    }

    public void setLong(String key, long value) {
        data.put(key, value);
    }
}
