/*
 * Gives each path object type name a small integer id on first use and keeps the mapping in both
 * directions, shared through a lazily created singleton.
 */
package com.huawei.nglct.nemgr.otn.core.fservice.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** 
*  Path Object type name与id 之间的转换映射
*/
public class TEOTNPathObjTypeMgr {

	/**
	 * 构造方法私有化
	 */
	private TEOTNPathObjTypeMgr(){
		
	}
	/**单例实例 */
	private static TEOTNPathObjTypeMgr instance = null;
	
	/**创建类对象 
	 * @return  对象实例*/
	
	public static synchronized TEOTNPathObjTypeMgr getInstance(){
		if (null == instance){
			instance = new TEOTNPathObjTypeMgr();
		}
		return instance;
	}	
	
	private Map<String,Integer> ObjTypeStrToIDMap = new ConcurrentHashMap<String,Integer>();
	private Map<Integer,String> ObjTypeIDToStrMap = new ConcurrentHashMap<Integer,String>();

	/**
	 * Under the lock, a new name gets the current map size as its id, so names receive 0, 1, 2 in
	 * order of first request and both maps gain the pair together. The lock keeps two callers from
	 * taking the same size.
	 */
	public Integer getIdByName(String strName){
		synchronized (ObjTypeStrToIDMap) {
			if(ObjTypeStrToIDMap.containsKey(strName))
				return ObjTypeStrToIDMap.get(strName);
			int size = ObjTypeStrToIDMap.size();
			ObjTypeStrToIDMap.put(strName, size);
			ObjTypeIDToStrMap.put(size, strName);
			return size;
		}
	}
	public String getNameById(Integer ID)
	{
		return ObjTypeIDToStrMap.get(ID);
	}
	
}
