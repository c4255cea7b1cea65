/*
 * A request message holding a user ID and an NE ID, both -1 until set.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询原生以太业务键值请求
 */
@NiClass
public class QAsnGetNativeEthSrvKeyReq extends BaseFStruct {
	public int userID = -1;
	public int neID = -1;

	public QAsnGetNativeEthSrvKeyReq() {
	}
}
