/*
 * Limit record for one slot, -1 until set, with a String-to-Integer map and its TEPortXCLimit
 * entries.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TECPXCLimit {
	public int m_slotID = -1;
	public Map<String,Integer> m_nvList = new HashMap<String,Integer>();
	public List<TEPortXCLimit> m_vecPort = new ArrayList<TEPortXCLimit>();
}
