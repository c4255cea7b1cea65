/*
 * A request message whose only field, poPgFDNList, is a QAsnUniResIDList that starts empty;
 * copying goes through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按保护组查询VLAN保护组请求
 */
@NiClass
public class QAsnGetVlanPgInfoByPgReq extends BaseFStruct {
	public QAsnUniResIDList poPgFDNList = new QAsnUniResIDList();

	public QAsnGetVlanPgInfoByPgReq() {
	}

	public QAsnGetVlanPgInfoByPgReq(QAsnGetVlanPgInfoByPgReq other) {
		copy(other);
	}
}
