/*
 * Reply carrying only error information. errInfo starts as a non-null object, and the copy
 * constructor delegates to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置OTN业务类型响应
 */
@NiClass
public class QAsnSetOTNServiceTypeRsp extends BaseFStruct {
	public QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();

	public QAsnSetOTNServiceTypeRsp() {
	}

	public QAsnSetOTNServiceTypeRsp(QAsnSetOTNServiceTypeRsp other) {
		copy(other);
	}
}
