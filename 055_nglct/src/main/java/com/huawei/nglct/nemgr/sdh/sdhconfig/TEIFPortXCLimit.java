/*
 * Limit record for one port ID, with levels, a raw map and TEIFVC4XCLimit entries, all starting
 * empty.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEIFPortXCLimit {
	public int m_portID;
	public List<Integer> m_vecLevel = new ArrayList<Integer>();
	@SuppressWarnings("rawtypes")
	public Map m_nvList = new HashMap();
	public List<TEIFVC4XCLimit> m_listVC4 = new ArrayList<TEIFVC4XCLimit>();

}
