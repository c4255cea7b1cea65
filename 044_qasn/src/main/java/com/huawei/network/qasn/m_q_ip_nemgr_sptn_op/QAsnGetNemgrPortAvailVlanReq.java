/*
 * Request listing the port keys to query as unique resource IDs; the list starts empty, and the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口可用VLAN请求
 */
@NiClass
public class QAsnGetNemgrPortAvailVlanReq extends BaseFStruct {
	public QAsnUniResIDList lstPortKey = new QAsnUniResIDList();

	public QAsnGetNemgrPortAvailVlanReq() {
	}

	public QAsnGetNemgrPortAvailVlanReq(QAsnGetNemgrPortAvailVlanReq other) {
		copy(other);
	}
}
