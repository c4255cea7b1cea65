/*
 * A response message pairing a result block with a QAsnNativeEthSrvList, both created as empty
 * instances; there is only a no-argument constructor.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询原生以太业务详细信息响应
 */
@NiClass
public class QAsnGetNativeEthSrvDetailRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();

	public QAsnGetNativeEthSrvDetailRsp() {
	}
}
