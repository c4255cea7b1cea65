package com.huawei.trans.scriptservice.util;

import com.huawei.uflight.platformadapter.SubmapStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 功能描述:用于保存子架参数的类SubmapMap,按ID保存SubmapStruct
 * </p>
 */

public class SubmapMap 
{
	private Map<String, SubmapStruct> map = new HashMap<String, SubmapStruct>();

	/**
	 * 存入子架参数
	 * 
	 * @param mapID 子架参数的ID
	 * @param mapStruct 子架参数
	 * @return 该ID原有的子架参数
	 */
	public SubmapStruct put(String mapID, SubmapStruct mapStruct)
	{
		// A later put with the same ID replaces the earlier entry and returns it; null is returned
		// when the ID was new.
		return map.put(mapID, mapStruct);
	}


	/**
	 * 清空所有子架参数
	 */
	public void clear()
	{
		map.clear();
	}

	/**
	 * 
	 * 计算存入Map的成员个数
	 * 
	 * @return 成员个数
	 */
	public int size()
	{
		return map.size();
	}

	/**
	 * 
	 * 根据传入的MapID获取相应的子架参数
	 * 
	 * @param mapID
	 * @return SubmapStruct
	 */
	public SubmapStruct get(String mapID)
	{
		return map.get(mapID);
	}
	/**
	 * 获取map
	 */
	public Map<String, SubmapStruct> getSubmapMap() 
	{
		// The live backing map is returned, not a copy, so changes made through it are seen by
		// put, get, size and clear.
		return map;
	}
}
