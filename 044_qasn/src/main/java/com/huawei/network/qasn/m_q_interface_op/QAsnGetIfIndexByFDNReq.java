/*
 * Request for interface indexes by FDN. The FDNs travel as a list of unified resource IDs, created
 * empty so callers only add entries.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按FDN查询接口索引请求
 */
@NiClass
public class QAsnGetIfIndexByFDNReq extends BaseFStruct {
	public QAsnUniResIDList resIDList = new QAsnUniResIDList();

	public QAsnGetIfIndexByFDNReq() {
	}

	public QAsnGetIfIndexByFDNReq(QAsnGetIfIndexByFDNReq other) {
		copy(other);
	}
}
