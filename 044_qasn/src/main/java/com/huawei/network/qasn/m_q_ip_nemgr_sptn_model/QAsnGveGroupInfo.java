/*
 * Model record on BaseFStruct holding two BigInteger identifiers, null until set, and a VE group
 * object that starts as an empty instance; copying goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_model;

import com.huawei.network.qasn.m_q_interface_model.QAsnVeGroup;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 网元的VE组：设备ID、组ID及VE组
 */
@NiClass
public class QAsnGveGroupInfo extends BaseFStruct {
	public BigInteger iDevID;
	public BigInteger iGroupID;
	public QAsnVeGroup oVeInfo = new QAsnVeGroup();

	public QAsnGveGroupInfo() {
	}

	public QAsnGveGroupInfo(QAsnGveGroupInfo other) {
		copy(other);
	}
}
