/*
 * Holds TEPRBSProData objects by string key in one lazily created instance. getCahce returns null
 * for an unknown key. The three accessors lock the instance, and getInstance locks the class, so
 * only one cache is ever built.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import java.util.HashMap;

public class TEPRBSCache
{

    private HashMap bitTestCahce;

    private static TEPRBSCache instance = null;

    private TEPRBSCache()
    {
        bitTestCahce = new HashMap();
    }

    public synchronized TEPRBSProData getCahce(String key)
    {
        return (TEPRBSProData) bitTestCahce.get(key);
    }

    public synchronized void addCahce(String key, TEPRBSProData testdata)
    {
        bitTestCahce.put(key, testdata);
    }

    public synchronized void delCahce(String key)
    {
        bitTestCahce.remove(key);
    }

    public synchronized static TEPRBSCache getInstance()
    {
        if (null == instance)
        {
            instance = new TEPRBSCache();
        }
        return instance;
    }

}
