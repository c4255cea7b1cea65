/*
 * Response message pairing a return code with a list of device IDs; the copy constructor fills the
 * new object through the inherited copy method.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * IBMSAbilityRsp message.
 */
@NiClass
public class QAsnIBMSAbilityRsp extends BaseFStruct {
	/**
	 * Stays null until it is assigned or decoded.
	 */
	public BigInteger iReturnCode;

	public QAsnIntList lstDevID = new QAsnIntList();

	public QAsnIBMSAbilityRsp() {
	}

	public QAsnIBMSAbilityRsp(QAsnIBMSAbilityRsp other) {
		copy(other);
	}
}
