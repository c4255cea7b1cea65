/*
 * Requests Ethernet port resources of one network element. neID is a primitive int, zero by
 * default, while selectType is an annotated BigInteger field.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * GetEthPortResReq message.
 */
@NiClass
public class QAsnGetEthPortResReq extends BaseFStruct {
	public int neID;

	/**
	 * Unlike neID, this field starts null and stays null unless a caller assigns it.
	 */
	@Optional(0)
	public BigInteger selectType;

	public QAsnGetEthPortResReq() {
	}

	public QAsnGetEthPortResReq(QAsnGetEthPortResReq other) {
		copy(other);
	}
}
