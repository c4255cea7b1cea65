/*
 * Holds one process-wide map from a port key to that port's TEPRBSData, shared by the check, clear
 * and drawing code. Every access synchronizes on the single instance, and a missing key yields
 * null.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import java.util.HashMap;

public class TEPRBSCache
{
    private HashMap bitTestCahce = new HashMap();

    private static TEPRBSCache instance = null;

    private TEPRBSCache()
    {
    }

    public synchronized TEPRBSData getCahce(String key)
    {
        return (TEPRBSData) bitTestCahce.get(key);
    }

    public synchronized void addCahce(String key, TEPRBSData testdata)
    {
        bitTestCahce.put(key, testdata);
    }

    public synchronized void delCahce(String key)
    {
        bitTestCahce.remove(key);
    }

    public static synchronized TEPRBSCache getInstance()
    {
        if (instance == null)
        {
            instance = new TEPRBSCache();
        }
        return instance;
    }
}
