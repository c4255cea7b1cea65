/*
 * A request message pairing a user ID, which starts at -1, with a list of service keys that starts
 * empty.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询原生以太业务详细信息请求
 */
@NiClass
public class QAsnGetNativeEthSrvDetailReq extends BaseFStruct {
	public int userID = -1;
	public QAsnUniResIDList srvKeyList = new QAsnUniResIDList();

	public QAsnGetNativeEthSrvDetailReq() {
	}
}
