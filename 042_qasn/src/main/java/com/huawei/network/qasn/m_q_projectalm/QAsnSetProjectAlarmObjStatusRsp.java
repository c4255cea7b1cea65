/*
 * Response whose only field is an error result, created empty. The copy constructor delegates to
 * the inherited copy with other.
 */
package com.huawei.network.qasn.m_q_projectalm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置工程告警对象状态响应：结果
 */
@NiClass
public class QAsnSetProjectAlarmObjStatusRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnSetProjectAlarmObjStatusRsp() {
	}

	public QAsnSetProjectAlarmObjStatusRsp(QAsnSetProjectAlarmObjStatusRsp other) {
		copy(other);
	}
}
