/*
 * A response message holding a result block and failedSrvKeyList, a QAsnUniResIDList; both start
 * empty and only a no-argument constructor exists.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除原生以太业务响应
 */
@NiClass
public class QAsnDeleteNativeEthSrvRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnUniResIDList failedSrvKeyList = new QAsnUniResIDList();

	public QAsnDeleteNativeEthSrvRsp() {
	}
}
