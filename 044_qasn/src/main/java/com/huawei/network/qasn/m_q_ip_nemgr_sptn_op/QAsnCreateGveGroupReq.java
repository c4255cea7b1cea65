/*
 * Request holding one NE ID list, created empty so it is not null by default; the copy constructor
 * delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_nemgr_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建VE组请求
 */
@NiClass
public class QAsnCreateGveGroupReq extends BaseFStruct {
	public QAsnNEIDList lstBriDevID = new QAsnNEIDList();

	public QAsnCreateGveGroupReq() {
	}

	public QAsnCreateGveGroupReq(QAsnCreateGveGroupReq other) {
		copy(other);
	}
}
