/*
 * Reply with one overall result and a list of TTP use states, both created with the object.
 * Copying another instance is left to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOTNTTPsUseStateRsp message.
 */
@NiClass
public class QAsnGetOTNTTPsUseStateRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnOTNTTPUseStateList ttpUseStateList = new QAsnOTNTTPUseStateList();

	public QAsnGetOTNTTPsUseStateRsp() {
	}

	public QAsnGetOTNTTPsUseStateRsp(QAsnGetOTNTTPsUseStateRsp other) {
		copy(other);
	}
}
