/*
 * Carries an NE BGP info list, initialised empty and non-null; the second constructor copies from
 * another instance.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置网元BGP信息请求
 */
@NiClass
public class QAsnSetNeBgpInfoReq extends BaseFStruct {
	public QAsnNeBgpInfoList bgpInfoList = new QAsnNeBgpInfoList();

	public QAsnSetNeBgpInfoReq() {
	}

	public QAsnSetNeBgpInfoReq(QAsnSetNeBgpInfoReq other) {
		copy(other);
	}
}
