/*
 * Limit record for one port; m_portID is -1 until set, and its list and map start empty.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEPortXCLimit {
	public int m_portID = -1;
	public List<Integer> m_vecLevel = new ArrayList<Integer>();
	@SuppressWarnings("rawtypes")
	public Map m_nvList = new HashMap();
}
