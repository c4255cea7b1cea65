/*
 * Holds an error-info result and an OSPF list, both created at construction so neither starts
 * null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnOspfCtpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OSPF会话响应
 */
@NiClass
public class QAsnGetOspfSessionRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnOspfCtpList ospfNbrList = new QAsnOspfCtpList();

	public QAsnGetOspfSessionRsp() {
	}

	/**
	 * Fills this object from other by calling the inherited copy method.
	 */
	public QAsnGetOspfSessionRsp(QAsnGetOspfSessionRsp other) {
		copy(other);
	}
}
