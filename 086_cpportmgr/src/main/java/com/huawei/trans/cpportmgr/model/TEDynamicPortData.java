/*
 * Keeps one lazily created shared instance holding two maps, one from a key to integer sets and
 * one from a key to a map of string sets. The setters copy entries into the stored maps, the
 * getters return shallow clones, and getSpeedSet looks up by a numeric ID and then a type string.
 */
package com.huawei.trans.cpportmgr.model;

import com.huawei.nglct.util.string.TEStringUtils;

import java.util.HashMap;
import java.util.HashSet;

public class TEDynamicPortData {
	private HashMap<Object, HashSet<Integer>> portSignalTypeMap = null;

	private HashMap<Object, HashMap<String, HashSet<String>>> portSpeedMap = null;

	private static TEDynamicPortData instance = null;

	private TEDynamicPortData() {
		portSignalTypeMap = new HashMap<Object, HashSet<Integer>>();
		portSpeedMap = new HashMap<Object, HashMap<String, HashSet<String>>>();
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized TEDynamicPortData getInstance() {
		if (instance == null) {
			instance = new TEDynamicPortData();
		}
		return instance;
	}

	public void setPortSignalTypeMap(
			HashMap<Object, HashSet<Integer>> signalMap) {

		// Clearing first replaces the whole content, whereas setPortSpeedMap merges into the
		// existing entries.
		portSignalTypeMap.clear();
		portSignalTypeMap.putAll(signalMap);

	}

	public HashMap<Object, HashSet<Integer>> getPortSignalTypeMap() {
		// The clone is shallow, so the returned inner sets are the stored ones.
		return (HashMap<Object, HashSet<Integer>>) portSignalTypeMap.clone();
	}

	public void setPortSpeedMap(
			HashMap<Object, HashMap<String, HashSet<String>>> speedMap) {
		portSpeedMap.putAll(speedMap);

	}

	public HashMap<Object, HashMap<String, HashSet<String>>> getPortSpeedMap() {
		return (HashMap<Object, HashMap<String, HashSet<String>>>) portSpeedMap
				.clone();
	}

	public HashSet<String> getSpeedSet(String portID, String portType) {
		Object obj = null;
		// Keys are looked up as Integer, so "12" finds key 12, while an ID failing the isNumber
		// check returns null.
		if (TEStringUtils.isNumber(portID)) {
			obj = portSpeedMap.get(Integer.valueOf(portID));
		}
		if (obj == null) {
			return null;
		}
		HashSet<String> speedSet = ((HashMap<String, HashSet<String>>) obj)
				.get(portType);
		if (speedSet == null) {
			return null;
		}
		return speedSet;
	}

}
