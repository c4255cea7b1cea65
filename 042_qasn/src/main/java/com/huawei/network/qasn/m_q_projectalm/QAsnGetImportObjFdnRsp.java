/*
 * Response carrying an error result and a list of import-object info, both public fields that
 * start as empty instances. The copy constructor hands other to the inherited copy.
 */
package com.huawei.network.qasn.m_q_projectalm;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetImportObjFdnRsp message.
 */
@NiClass
public class QAsnGetImportObjFdnRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnImportObjInfoList objDescList = new QAsnImportObjInfoList();

	public QAsnGetImportObjFdnRsp() {
	}

	public QAsnGetImportObjFdnRsp(QAsnGetImportObjFdnRsp other) {
		copy(other);
	}
}
