/*
 * Request carrying the per-port MAC learning limits to apply, as a list that starts empty; the
 * copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_ctp_op;

import com.huawei.network.qasn.m_q_ip_ctp_model.QAsnPtpMacLimitList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置端口MAC地址学习限制请求
 */
@NiClass
public class QAsnSetPtpMacLimitReq extends BaseFStruct {
	public QAsnPtpMacLimitList ptpMacLimitList = new QAsnPtpMacLimitList();

	public QAsnSetPtpMacLimitReq() {
	}

	public QAsnSetPtpMacLimitReq(QAsnSetPtpMacLimitReq other) {
		copy(other);
	}
}
