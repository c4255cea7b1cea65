/*
 * Response pairing a QAsnSingleReturn result with a QAsnTPNamePairList in lstTPNameParir, both
 * created empty; the copy constructor relies on the inherited copy method alone.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTPNamePairList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询TP名称响应：结果及TP与名称
 */
@NiClass
public class QAsnGetTPNameRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnTPNamePairList lstTPNameParir = new QAsnTPNamePairList();

	public QAsnGetTPNameRsp() {
	}

	public QAsnGetTPNameRsp(QAsnGetTPNameRsp other) {
		copy(other);
	}
}
