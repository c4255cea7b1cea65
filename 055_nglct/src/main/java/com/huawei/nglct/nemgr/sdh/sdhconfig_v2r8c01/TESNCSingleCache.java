/*
 * Holds one element id and a list of SNCP payload entries behind plain getters and setters.
 * isEmpty treats a list that was never set the same as an empty one.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import java.util.ArrayList;

/**
 * 组网管理单个通道的Cache
 */
public class TESNCSingleCache
{
    private ArrayList sncpPayloadList = null;
    private int m_neid = -1;

    public TESNCSingleCache(int neid)
    {
        m_neid = neid;
    }

    public void setNEID(int neid)
    {
        m_neid = neid;
    }

    public int getNEID()
    {
        return m_neid;
    }

    public boolean isEmpty()
    {
        // Returns true for a null list or size 0, so callers can ask without a null check.
        if (sncpPayloadList != null && sncpPayloadList.size() > 0)
        {
            return false;
        }
        return true;
    }

    public void setsncpList(ArrayList sncpPayloadList)
    {
        this.sncpPayloadList = sncpPayloadList;
    }

    public ArrayList getsncpList()
    {
        // Returns the stored list itself, not a copy, or null when none was set.
        if (sncpPayloadList != null)
        {
            return sncpPayloadList;
        }
        return null;
    }
}
