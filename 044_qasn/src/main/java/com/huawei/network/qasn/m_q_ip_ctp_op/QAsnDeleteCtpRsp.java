/*
 * Response to a CTP delete request: an error result plus the IDs of CTPs whose deletion failed.
 * Both fields start as empty objects, and the copy constructor relies on the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除CTP响应：结果及删除失败的CTP
 */
@NiClass
public class QAsnDeleteCtpRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnUniResIDList olstFDelCtpKey = new QAsnUniResIDList();

	public QAsnDeleteCtpRsp() {
	}

	public QAsnDeleteCtpRsp(QAsnDeleteCtpRsp other) {
		copy(other);
	}
}
