/*
 * Singleton that resolves attribute names to IDs. Custom converters registered for specific names
 * take precedence over the plain map filled through addNameAndID. Converters registered for IDs
 * give the only ID-to-name lookup.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

import com.huawei.trans.gnlcfg.service.custom.IGnlAttrNameIDCustomConvert;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class TEGnlAttrNameMgr {
	
	private static volatile TEGnlAttrNameMgr uniqueInstance = null;
	
	private Map<String, Integer> m_attr_name_id_map = new Hashtable<String, Integer>();
	private Map<String, IGnlAttrNameIDCustomConvert> attrNameCustomConvert = new Hashtable<String, IGnlAttrNameIDCustomConvert>();
	private Map<Integer, IGnlAttrNameIDCustomConvert> attrIDCustomConvert = new Hashtable<Integer, IGnlAttrNameIDCustomConvert>();
	
	private TEGnlAttrNameMgr()
	{
		
	}
	
	/**
	 * Double-checked locking on the volatile field creates the instance once.
	 */
	public static TEGnlAttrNameMgr getInstance()
	{
		if(null == uniqueInstance)
		{
			synchronized (TEGnlAttrNameMgr.class)
			{
				if(null == uniqueInstance)
				{
					uniqueInstance = new TEGnlAttrNameMgr();
				}
			}
		}
		
		return uniqueInstance;
	}
	
	/**
	 * Empties only the plain name map; registered custom converters stay.
	 */
	public void clear()
	{
		m_attr_name_id_map.clear();
		
	}
	
	/**
	 * Registers the converter under each name and each ID it lists, skipping null lists; a later
	 * converter for the same key replaces the earlier one.
	 */
	public void addCustomAttrConvert(IGnlAttrNameIDCustomConvert customConvert)
	{
		List<String> attrNameList = customConvert.getCustomAttrName();
		if (attrNameList != null) {
			for (String name : attrNameList) {
				attrNameCustomConvert.put(name, customConvert);
			}
		}
		
		List<Integer> attrIDList = customConvert.getCustomAttrID();
		if (attrIDList != null) {
			for (Integer id : attrIDList) {
				attrIDCustomConvert.put(id, customConvert);
			}
		}
	}
	
	/**
	 * Returns null when no converter is registered for id.
	 */
	public String getAttrNameFromCustomConvert(int id) {
		if (attrIDCustomConvert.containsKey(id)) {
			return attrIDCustomConvert.get(id).convertAttrNameFromID(id);
		} else {
			return null;
		}
	}
	
	public Integer getAttrIDFromCustomConvert(String name) {
		if (attrNameCustomConvert.containsKey(name)) {
			return attrNameCustomConvert.get(name).convertAttrIDFromName(name);
		} else {
			return null;
		}
	}
	
	/**
	 * Tries a custom converter first, then the plain map, and returns null if neither knows the
	 * name; a converter that returns null still falls through to the plain map.
	 */
	public Integer getAttrIDFromName(String name)
	{
		Integer id = getAttrIDFromCustomConvert(name);
		if (id != null) {
			return id;
		}
		if(m_attr_name_id_map.containsKey(name))
		{
			return m_attr_name_id_map.get(name);
		}
		return null;
		
	}
	
	void addNameAndID(String name, int id)
	{
		m_attr_name_id_map.put(name, id);
		
	}

}
