/*
 * Process-wide store of hidden-port tables keyed by NE type, filled by TEPTNPortNumInterpreter and
 * read by the port queries. A later set for the same type replaces the stored list, and a type
 * that was never set returns null.
 */
package com.huawei.nglct.nemgr.ptn.model.ptn_pub;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPTNDataMgr
{
    private static TEPTNDataMgr util = null;

    private Map<Integer, List<TEPTNPortNumData>> portNumMap = new HashMap<Integer, List<TEPTNPortNumData>>();

    public static final synchronized TEPTNDataMgr getInstance()
    {
        if (null == util)
        {
            util = new TEPTNDataMgr();
        }
        return util;
    }

    private TEPTNDataMgr()
    {
    }

    public synchronized List<TEPTNPortNumData> getPortNumList(int neType)
    {
        return portNumMap.get(neType);
    }

    public synchronized void setPortNumList(int neType, List<TEPTNPortNumData> list)
    {
        portNumMap.put(neType, list);
    }
}
