/*
 * Holds just an error-return result, which starts as an empty object; the copy constructor
 * populates a new instance from another via copy.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 删除IP前缀列表响应
 */
@NiClass
public class QAsnDeleteIPPrefixRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnDeleteIPPrefixRsp() {
	}

	public QAsnDeleteIPPrefixRsp(QAsnDeleteIPPrefixRsp other) {
		copy(other);
	}
}
