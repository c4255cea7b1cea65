/*
 * Response object with two public fields, each created as an empty instance so neither starts
 * null; the copy constructor fills this object through the inherited copy(other).
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元光纤连接响应：结果及光纤列表
 */
@NiClass
public class QAsnGetFiberLinkInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnFiberInfoList fiberInfoList = new QAsnFiberInfoList();

	public QAsnGetFiberLinkInfoRsp() {
	}

	public QAsnGetFiberLinkInfoRsp(QAsnGetFiberLinkInfoRsp other) {
		copy(other);
	}
}
