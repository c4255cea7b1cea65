/*
 * Holds one two-way mapping between two payload type codes, read by CfgDataMgr.
 */
package com.huawei.nglct.mo;

public class PayloadTranf{
	public int m_NGpayloadtype;
	public int m_Currencypayloadtype;
}
