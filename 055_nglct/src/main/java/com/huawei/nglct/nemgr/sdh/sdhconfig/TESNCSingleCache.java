/*
 * Pairs an NE id with an SNCP payload list that callers set and read back as the same reference.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;

public class TESNCSingleCache
{
	private ArrayList  sncpPayloadList = null;
    /**
     * 网元id
     */
	private int       m_neid          = -1;
	
	
	/**
	 * 构造方法
	 */
	public TESNCSingleCache(int neid)
	{
		super();
		m_neid = neid;
	}
	
	/**
	 * 函数功能：设置网元id
	 * @param neid          网元id
	 */
	public void setNEID(int neid)
    {
		this.m_neid = neid;
	}
	
	/**
	 * 函数功能：获取网元id
	 * @return 网元id
	 */
	public int getNEID()
    {
		return m_neid;
	}
	
	public boolean isEmpty()
	{
	    // Returns true for both a null list and an empty one, so callers need not tell the two
	    // cases apart.
	    if(sncpPayloadList != null && sncpPayloadList.size() > 0)
	    {
	        return false;
	    }
	    else
	    {
	        return true;
	    }
	}
	
	/**
	 * 设置sncplist仓库
	 * @param   sncpPayloadList
	 */
	public void setsncpList(ArrayList sncpPayloadList)
	{
	    this.sncpPayloadList = sncpPayloadList;
	}
	
	/**
	 * 获取sncplist仓库
	 * @return ArrayList 返回数组集合 
	 */
    public ArrayList getsncpList()
    {
        return sncpPayloadList;
    }
    
}
