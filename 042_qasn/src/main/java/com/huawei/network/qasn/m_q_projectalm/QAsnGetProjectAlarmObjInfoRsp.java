/*
 * Response holding an error result and a list of project alarm object info. Each is initialised to
 * an empty instance, so a freshly built object has no null field. Copying is left to the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_projectalm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetProjectAlarmObjInfoRsp message.
 */
@NiClass
public class QAsnGetProjectAlarmObjInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnProjectAlarmObjInfoList objInfoList = new QAsnProjectAlarmObjInfoList();

	public QAsnGetProjectAlarmObjInfoRsp() {
	}

	public QAsnGetProjectAlarmObjInfoRsp(QAsnGetProjectAlarmObjInfoRsp other) {
		copy(other);
	}
}
