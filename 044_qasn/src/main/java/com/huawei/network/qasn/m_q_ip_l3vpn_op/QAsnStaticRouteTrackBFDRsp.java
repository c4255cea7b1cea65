/*
 * Response record built on BaseFStruct that holds an error-info result and a list of route
 * tracking entries, both created as empty instances, plus a byte array marked @Optional(0) that
 * stays null until set; the copy constructor hands the source to the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnStaticRouteTrackBFDInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 静态路由绑定BFD响应
 */
@NiClass
public class QAsnStaticRouteTrackBFDRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnStaticRouteTrackBFDInfoList staticRoutesInfoList = new QAsnStaticRouteTrackBFDInfoList();
	@Optional(0) public byte[] poTaskFlg;

	public QAsnStaticRouteTrackBFDRsp() {
	}

	public QAsnStaticRouteTrackBFDRsp(QAsnStaticRouteTrackBFDRsp other) {
		copy(other);
	}
}
