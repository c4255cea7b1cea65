/*
 * A response message holding a result block, oResult, and a key list, lstSrvKey; both start as
 * empty instances and there is only a no-argument constructor.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询原生以太业务键值响应
 */
@NiClass
public class QAsnGetNativeEthSrvKeyRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnUniResIDList lstSrvKey = new QAsnUniResIDList();

	public QAsnGetNativeEthSrvKeyRsp() {
	}
}
