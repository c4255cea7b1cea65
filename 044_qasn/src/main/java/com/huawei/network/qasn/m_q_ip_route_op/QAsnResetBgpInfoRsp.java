/*
 * Pairs an error-return result with a reset-BGP info list; both fields start as empty objects, and
 * the second constructor loads another instance's contents.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnResetBgpInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 复位BGP信息响应
 */
@NiClass
public class QAsnResetBgpInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnResetBgpInfoList bgpInfoList = new QAsnResetBgpInfoList();

	public QAsnResetBgpInfoRsp() {
	}

	public QAsnResetBgpInfoRsp(QAsnResetBgpInfoRsp other) {
		copy(other);
	}
}
