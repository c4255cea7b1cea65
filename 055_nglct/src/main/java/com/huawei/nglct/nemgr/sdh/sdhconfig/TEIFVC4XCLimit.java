/*
 * Limit record for one VC4 number; its list and map stay null until assigned.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class TEIFVC4XCLimit {
	public int m_VC4No;
	public List<Integer> m_vecLevel;
	public Map m_nvList;

}
