/*
 * Response body with an error-info result and an NE clock info list. Each is created empty, so
 * callers can fill them without first assigning new instances.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元时钟信息响应
 */
@NiClass
public class QAsnGetNEClockInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnNEClockInfoList neClockInfoList = new QAsnNEClockInfoList();

	public QAsnGetNEClockInfoRsp() {
	}

	public QAsnGetNEClockInfoRsp(QAsnGetNEClockInfoRsp other) {
		copy(other);
	}
}
