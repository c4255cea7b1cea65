/*
 * Pairs an error-return result with a list of NE BGP info entries; both start as empty objects,
 * and the copy constructor loads another instance's values.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnNeBgpInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元BGP信息响应
 */
@NiClass
public class QAsnGetNeBgpInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnNeBgpInfoList bgpInfoList = new QAsnNeBgpInfoList();

	public QAsnGetNeBgpInfoRsp() {
	}

	public QAsnGetNeBgpInfoRsp(QAsnGetNeBgpInfoRsp other) {
		copy(other);
	}
}
