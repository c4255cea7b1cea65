/*
 * Account switch response with a device id and an error code, both BigInteger and null until set.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * DC 帐号切换应答：网元索引及错误码
 */
@NiClass
public class QAsnDevSwitchAccountRsp extends BaseFStruct {
	public BigInteger iDevID;
	public BigInteger iErrorCode;
}
