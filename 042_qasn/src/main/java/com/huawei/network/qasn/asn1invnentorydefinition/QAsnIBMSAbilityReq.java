/*
 * Request message holding only a list of device IDs; the copy constructor fills the new object
 * through the inherited copy method.
 */
package com.huawei.network.qasn.asn1invnentorydefinition;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * IBMSAbilityReq message.
 */
@NiClass
public class QAsnIBMSAbilityReq extends BaseFStruct {
	public QAsnIntList lstDevID = new QAsnIntList();

	public QAsnIBMSAbilityReq() {
	}

	public QAsnIBMSAbilityReq(QAsnIBMSAbilityReq other) {
		copy(other);
	}
}
