/*
 * Holds, in one lazily created shared instance, a map from gateway NE ID to the number of NEs
 * managed under it; the setter swaps in a caller's map.
 */
package com.huawei.trans.communication.common;

import java.util.HashMap;
import java.util.Map;

/**
 * 通信通用对象
 * 
 *
 */
public class TECommunictaionCommonObject
{
	private static TECommunictaionCommonObject teCommunictaionCommonObject;

	private Map<Integer, Integer> gateWayNeNumMap;
	
	public TECommunictaionCommonObject()
	{
		this.gateWayNeNumMap = new HashMap<Integer, Integer>();
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static TECommunictaionCommonObject getInstance()
	{
		if(null == teCommunictaionCommonObject)
		{
			teCommunictaionCommonObject = new TECommunictaionCommonObject();
		}
		
		return teCommunictaionCommonObject;
	}

	/**
	 * 存放对应的网关下面纳管的网元数
	 * Key=GneId,Value=NE num
	 */
	public Map<Integer, Integer> getGateWayNENumMap()
	{
		return gateWayNeNumMap;
	}

	public void setGateWayNENumMap(Map<Integer, Integer> gateWayNENumMap)
	{
		this.gateWayNeNumMap = gateWayNENumMap;
	}
}
