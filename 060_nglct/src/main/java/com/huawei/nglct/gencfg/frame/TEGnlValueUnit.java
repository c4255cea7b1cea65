/*
 * Holds an attribute's unit as a number and as text, plus a flag; the no-argument constructor
 * gives unit 1, no text and the flag false.
 */
package com.huawei.nglct.gencfg.frame;

/***
 * 属性单位定义
 *
 */
public class TEGnlValueUnit {
	int m_iUnit;
	String m_strUnit;
	boolean m_bNeedRes;

	public TEGnlValueUnit() {
		this.m_iUnit = 1;
		this.m_bNeedRes = false;
	}

	public TEGnlValueUnit(int iUnit, String strUnit, boolean bNeedRes) {
		this.m_iUnit = iUnit;
		this.m_strUnit = strUnit;
		this.m_bNeedRes = bNeedRes;
	}
}
