/*
 * Limit record for one NE ID: levels, a raw name-value map and a list of TEIFCPXCLimit board
 * entries.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEIFNEXCLimit {
	public int m_neID;
	public List<Integer> m_vecLevel = new ArrayList<Integer>();
	@SuppressWarnings("rawtypes")
	public Map m_nvList = new HashMap();
	public List<TEIFCPXCLimit> m_listCP = new ArrayList<TEIFCPXCLimit>();

}
