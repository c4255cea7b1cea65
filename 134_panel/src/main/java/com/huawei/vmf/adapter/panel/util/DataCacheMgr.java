package com.huawei.vmf.adapter.panel.util;

import java.util.HashMap;
import java.util.Map;

/**
 * HashMap-backed cache with no synchronization. Null keys and values are allowed.
 */
public class DataCacheMgr<T, K> {
	private Map<T, K> map = new HashMap<T, K>();
	
	public void removeAll(){
		map.clear();
	}
	
	/**
	 * add a type of data cache
	 */
	public void add(T id,K action){
		map.put(id, action);
	}
	
	/**
	 * remove the specified type of data cache
	 */
	public void remove(T id){
		map.remove(id);
	}
	
	/**
	 * get the cached data from type id
	 */
	public K getValue(T id){
		return map.get(id);
	}
	
	/**
	 * Returns the live map, so changes made through it alter the cache.
	 */
	public Map<T, K> getAllCache(){
		return map;
	}
}
