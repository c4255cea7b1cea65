/*
 * Response holder with a result and two QAsnSectionIDList fields, sectionIDList and
 * noEMCASectionIDList. All three are public and created at construction, so none is null on a new
 * instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询eMCA段信息响应
 */
@NiClass
public class QAsnGeteMCASectionInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSectionIDList sectionIDList = new QAsnSectionIDList();
	public QAsnSectionIDList noEMCASectionIDList = new QAsnSectionIDList();

	public QAsnGeteMCASectionInfoRsp() {
	}

	public QAsnGeteMCASectionInfoRsp(QAsnGeteMCASectionInfoRsp other) {
		copy(other);
	}
}
