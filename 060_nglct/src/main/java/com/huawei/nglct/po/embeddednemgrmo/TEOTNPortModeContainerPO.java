/*
 * Keeps a set of port-to-mode records and can flatten them into a map keyed by port ID.
 */
package com.huawei.nglct.po.embeddednemgrmo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TEOTNPortModeContainerPO {

	private Set<TEOTNPortModeMOPO> protModeVec = new HashSet<TEOTNPortModeMOPO>();

	/**
	 * Returns the live set held by this object; setProtModeVec replaces that reference, and null
	 * is stored as given.
	 */
	public Set<TEOTNPortModeMOPO> getProtModeSet() {
		return protModeVec;
	}

	public void setProtModeVec(Set<TEOTNPortModeMOPO> protModeVec) {
		this.protModeVec = protModeVec;
	}
	
	/**
	 * Builds a new HashMap on each call, so changes to the returned map do not reach the set. When
	 * two records share a port ID, only one mode survives, and the HashSet's iteration order
	 * decides which. A null set or a null element causes a NullPointerException.
	 */
	public Map<Integer, Integer> getPortModeMap() {
		Map<Integer, Integer> portModeMap = new HashMap<Integer, Integer>();
		for (Object portModeObj : protModeVec) {
			TEOTNPortModeMOPO portModeMO = (TEOTNPortModeMOPO) portModeObj;
			portModeMap.put(portModeMO.getPortID(), portModeMO.getPortMode());
		}
		return portModeMap;
	}

}
