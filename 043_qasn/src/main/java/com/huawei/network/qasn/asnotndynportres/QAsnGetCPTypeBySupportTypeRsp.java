/*
 * Response holder whose result and cpTypeList are public fields, created at construction, so
 * neither is null on an instance made by the no-argument constructor.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按支持类型查询单板类型响应
 */
@NiClass
public class QAsnGetCPTypeBySupportTypeRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTinyIntList cpTypeList = new QAsnTinyIntList();

	public QAsnGetCPTypeBySupportTypeRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method.
	 */
	public QAsnGetCPTypeBySupportTypeRsp(QAsnGetCPTypeBySupportTypeRsp other) {
		copy(other);
	}
}
