/*
 * Declares one int comparison of this entry against any object.
 */
package com.huawei.core.util.collection;

/**
 * Compared interface.
 */
public interface InmEntry {
    public int compare(Object obj);
}
