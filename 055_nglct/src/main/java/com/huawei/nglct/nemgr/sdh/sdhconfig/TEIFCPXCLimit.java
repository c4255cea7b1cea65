/*
 * Per-board limit record: shelf defaults to 1 and sub-CP to 0, with a level list, a raw name-value
 * map and per-port TEIFPortXCLimit entries.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEIFCPXCLimit {
	public int m_shelfID = 1;
	public int m_slotID;
	public int m_subCPID = 0;
	public List<Integer> m_vecLevel = new ArrayList<Integer>();
	@SuppressWarnings("rawtypes")
	public Map m_nvList = new HashMap();
	public List<TEIFPortXCLimit> m_listPort = new ArrayList<TEIFPortXCLimit>();

}
