/*
 * Keeps a single process-wide registry, created eagerly as a static instance, that maps board type
 * codes to their TEIpModel. TEIpInterpreter adds one model per parsed description, and readers
 * look models up by the same code.
 */
package com.huawei.nglct.nelist.model.ip;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 按单板类型登记的IP模型
 */
public class TEIPDescription
{
	
	private TIntObjectHashMap<TEIpModel> ipModelMap = new TIntObjectHashMap<TEIpModel>();
	
	private static TEIPDescription	m_instance = new TEIPDescription();
	private TEIPDescription()
	{}
	
	/**
	 * 获取单例
	 * @return	单例
	 */
	public static TEIPDescription getInstance()
	{
		return  m_instance;
	}
	
	/**
	 * 获取单板类型对应的IP模型
	 * @param	cpType 单板类型
	 * @return	对应的IP模型
	 */
	public TEIpModel getIPModel(int cpType)
	{
		// Trove's get returns null when no model was registered for cpType, so callers must handle
		// null.
		return ipModelMap.get( cpType );
	}
	
	public void addIPModel(int cpType, TEIpModel ipModel)
	{
		// A second model with the same cpType replaces the first, so the description parsed last
		// wins.
		ipModelMap.put( cpType, ipModel );
	}

}
