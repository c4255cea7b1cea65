/*
 * Limit record holding levels, a raw name-value map and a list of TECPXCLimit board entries, all
 * initially empty.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TENEXCLimit {
	@SuppressWarnings("rawtypes")
	public Map m_nvList = new HashMap();
	public List<Integer> m_vecLevel = new ArrayList<Integer>();
	public List<TECPXCLimit> m_vecCP = new ArrayList<TECPXCLimit>();
}
