/*
 * Account switch request whose five fields have no initializers, so the two ids and three byte
 * arrays are null until assigned.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * DC 帐号切换请求：网元索引、物理ID、网元名、用户名及口令
 */
@NiClass
public class QAsnDevSwitchAccountReq extends BaseFStruct {
	public BigInteger iDevID;
	public BigInteger iNeID;
	public byte[] strNeName;
	public byte[] strUserName;
	public byte[] strNePasswd;
}
