/*
 * Response structure carrying an error-return result and a BGP VPNv4 info list, each initialised
 * to an empty object; the copy constructor populates a new instance from another.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnBgpVpnV4InfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元BGP VPNv4信息响应
 */
@NiClass
public class QAsnGetNeBgpVpnV4Rsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnBgpVpnV4InfoList bgpVpnV4List = new QAsnBgpVpnV4InfoList();

	public QAsnGetNeBgpVpnV4Rsp() {
	}

	public QAsnGetNeBgpVpnV4Rsp(QAsnGetNeBgpVpnV4Rsp other) {
		copy(other);
	}
}
