package com.huawei.uflight.scheduler;

/**
 * Values shared by the actions of one scheduler, by key; actions running in parallel see each other's
 * values.
 */
public interface IActionContext
{
    /**
     * Null when the key holds no value.
     */
    Object get(String key);

    /**
     * In the factory's schedulers, a null value removes the key.
     */
    void set(String key, Object value);
}
