/*
 * Carries the reply to the member-to-aggregate interface query: an error/return block and the list
 * of member-to-aggregate pairs. Both members start non-null, and the copy constructor hands the
 * work to the base class.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnMebIfAggrIfInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按成员接口查询所属聚合接口响应：结果及成员接口与聚合接口的对应
 */
@NiClass
public class QAsnGetAggrIfByMebIfRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnMebIfAggrIfInfoList ifToAggrIfList = new QAsnMebIfAggrIfInfoList();

	public QAsnGetAggrIfByMebIfRsp() {
	}

	public QAsnGetAggrIfByMebIfRsp(QAsnGetAggrIfByMebIfRsp other) {
		copy(other);
	}
}
