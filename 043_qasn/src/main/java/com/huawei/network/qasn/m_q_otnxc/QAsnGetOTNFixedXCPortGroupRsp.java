/*
 * A message structure whose only field is a single-return block named result, not an error-info
 * block; the copy constructor fills it through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNFixedXCPortGroupRsp message.
 */
@NiClass
public class QAsnGetOTNFixedXCPortGroupRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnGetOTNFixedXCPortGroupRsp() {
	}

	public QAsnGetOTNFixedXCPortGroupRsp(QAsnGetOTNFixedXCPortGroupRsp other) {
		copy(other);
	}
}
