package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.po.ttp.TETrailTTPSink;

import gnu.trove.TIntArrayList;

/**
 * Sink side of an Ethernet MAC termination point that can be bound to several trails.
 */
public class TEEtherMacTTPSink extends TETrailTTPSink
{
	/**
	 * 对应该 Channel 的通道ID
	 */
	public TIntArrayList m_TrailOIDList;
	
	/**
     * 共享类型
     */
	public int	m_ShareType;
	
	public TEEtherMacTTPSink()
	{
		m_TrailOIDList = new TIntArrayList();
		m_ShareType = 0;
	}

	@Override
	public void initialize(int fbType,int ttpID)
	{
		super.initialize(fbType,ttpID);
	}
		
	public void setData(int usID, int neType, int usPBDType, int usIBDType)
	{
		
	}
	
	/**
	 * @return the m_TrailOIDList
	 */
	public TIntArrayList getTrailOIDList()
	{
		return m_TrailOIDList;
	}

	/**
	 * @param trailList the OIDs to add to m_TrailOIDList
	 */
	public void setTrailOIDList(TIntArrayList trailList)
	{
		// Appends to the existing list instead of replacing it, so repeated calls accumulate ids
		// and duplicates.
		this.m_TrailOIDList.add(trailList.toNativeArray());
	}

	/**
	 * @return the m_ShareType
	 */
	public int getShareType()
	{
		return m_ShareType;
	}

	/**
	 * @param sharetype the m_ShareType to set
	 */
	public void setShareType(int sharetype)
	{
		this.m_ShareType = sharetype;
	}

	/**
     * 不再使用，始终返回 0，请使用 m_TrailOIDList
     */
	public int getTrailOID() 
	{
		TELogFactory.getNormalLogger().debug("MAC TTP used m_TrailOIDList.");
		// Always 0; callers need getTrailOIDList for the real bindings.
		return 0;
	}
	
	public void setTrailOID(int trailOID)
	{
		// Adds to the list, so this acts as an append rather than an overwrite.
		this.m_TrailOIDList.add(trailOID);
	}
	
	/**
     * 判断该 Channel 是否被 Trail 或 Vcg 使用
     * @return 当前始终返回 false
     */	
	public boolean isUsedByTrail()
	{
		// The loop body is empty, so the result never depends on the list.
		for (int i = m_TrailOIDList.size() - 1; i >= 0; i--)
		{
		}
		return false;
	}
}
