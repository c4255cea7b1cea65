/*
 * Mutable holder of two public ints, each starting at 1.
 */
package com.huawei.nglct.core.neproxy;

public class TECmdIDSplitInfo {
	public int  m_ThrNum  ;
	public int  m_minElms ;

	public  TECmdIDSplitInfo ()
	{
		m_ThrNum =1;
		m_minElms =1;
	}
}
