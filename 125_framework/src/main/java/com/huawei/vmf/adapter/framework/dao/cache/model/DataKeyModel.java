package com.huawei.vmf.adapter.framework.dao.cache.model;

import java.util.Objects;

/**
 * Key of one group of cached rows, e.g. "devID=7|name=a". A key made with a threshold marks a
 * device whose rows are loaded only once the hit count passes that threshold; each miss below it
 * raises the threshold by one. Keys are equal by their text only.
 */
public class DataKeyModel {
    private final String key;

    /**
     * The threshold is left out of equals and hashCode, so raising it never moves the key in a
     * hash map or set.
     */
    private int threshold;

    public DataKeyModel(String key) {
        // A key made without a threshold starts at 0.
        this(key, 0);
    }

    public DataKeyModel(String key, int threshold) {
        this.key = key;
        this.threshold = threshold;
    }

    public int getThreshold() {
        return threshold;
    }

    public void addThreshold() {
        threshold++;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataKeyModel)) {
            return false;
        }
        return Objects.equals(key, ((DataKeyModel) obj).key);
    }

    @Override
    public int hashCode() {
        // A null key text hashes to 0 and equals another null key.
        return Objects.hashCode(key);
    }

    @Override
    public String toString() {
        return key;
    }
}
