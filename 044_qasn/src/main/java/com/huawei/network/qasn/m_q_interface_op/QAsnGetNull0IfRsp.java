/*
 * Reply to the NULL0 query, shaped like the LoopBack reply: the error-info result in oResult and
 * per-interface details in lstIf, both created empty. The copy constructor uses the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortDetailInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询NULL0接口响应：结果及接口详细信息
 */
@NiClass
public class QAsnGetNull0IfRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnPortDetailInfoList lstIf = new QAsnPortDetailInfoList();

	public QAsnGetNull0IfRsp() {
	}

	public QAsnGetNull0IfRsp(QAsnGetNull0IfRsp other) {
		copy(other);
	}
}
