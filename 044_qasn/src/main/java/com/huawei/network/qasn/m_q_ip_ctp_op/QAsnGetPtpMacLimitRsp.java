/*
 * Reply to a MAC-limit query carrying an error result and the per-port limit list. Both fields
 * start as empty objects, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口MAC地址学习限制响应：结果及各端口的限制
 */
@NiClass
public class QAsnGetPtpMacLimitRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnPtpMacLimitList ptpMacLimitList = new QAsnPtpMacLimitList();

	public QAsnGetPtpMacLimitRsp() {
	}

	public QAsnGetPtpMacLimitRsp(QAsnGetPtpMacLimitRsp other) {
		copy(other);
	}
}
