/*
 * Response pairing oResult, the error info, with a list of per-NE port VLAN entries; both are
 * created as empty instances, and the copy constructor hands the source to the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nemgr_sptn_model.QAsnNePortVlanInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元端口VLAN信息响应：结果及各网元端口VLAN
 */
@NiClass
public class QAsnGetPortVlanInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnNePortVlanInfoList lstNePortVlanInfo = new QAsnNePortVlanInfoList();

	public QAsnGetPortVlanInfoRsp() {
	}

	public QAsnGetPortVlanInfoRsp(QAsnGetPortVlanInfoRsp other) {
		copy(other);
	}
}
