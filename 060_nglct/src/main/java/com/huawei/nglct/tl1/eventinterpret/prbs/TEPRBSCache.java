/*
 * Keeps one shared map from a string key to a test's TEPRBSData, created on the first getInstance
 * call; every method is synchronized, so all access is serialized.
 */
package com.huawei.nglct.tl1.eventinterpret.prbs;

import java.util.HashMap;

public class TEPRBSCache {
    private HashMap bitTestCahce = new HashMap();
    private static TEPRBSCache instance = null;

    private TEPRBSCache() {

    }

    public synchronized TEPRBSData getCahce(String key) {
        return (TEPRBSData) bitTestCahce.get(key);
    }

    public synchronized void addCahce(String key, TEPRBSData testdata) {
        this.bitTestCahce.put(key, testdata);
    }

    public synchronized void clearCahce() {
        this.bitTestCahce = new HashMap();
    }

    /**
     * Uses the same key as addCahce; an absent key changes nothing.
     */
    public synchronized void removePortCache(String portName) {
        bitTestCahce.remove(portName);
    }

    public static synchronized TEPRBSCache getInstance() {
        if (instance == null) {
            instance = new TEPRBSCache();
        }

        return instance;
    }
}
