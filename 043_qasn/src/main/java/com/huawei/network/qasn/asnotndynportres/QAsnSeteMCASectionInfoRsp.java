/*
 * Response holder carrying a QAsnErrInfoReturn result and one QAsnSectionIDList. Both are public
 * and created at construction, so neither is null on a new instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置eMCA段信息响应
 */
@NiClass
public class QAsnSeteMCASectionInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSectionIDList sectionIDList = new QAsnSectionIDList();

	public QAsnSeteMCASectionInfoRsp() {
	}

	public QAsnSeteMCASectionInfoRsp(QAsnSeteMCASectionInfoRsp other) {
		copy(other);
	}
}
