/*
 * Response that pairs an error-info result with the list of port indexes and their resources; both
 * fields start empty.
 */
package com.huawei.network.qasn.m_q_inventory_link_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按端口索引查询端口FDN响应：结果及端口索引与资源
 */
@NiClass
public class QAsnLinkGetPortFDNByPortIndexRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnLinkPortIndexAndResList linkPortIndexAndResList = new QAsnLinkPortIndexAndResList();

	public QAsnLinkGetPortFDNByPortIndexRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnLinkGetPortFDNByPortIndexRsp(QAsnLinkGetPortFDNByPortIndexRsp other) {
		copy(other);
	}
}
