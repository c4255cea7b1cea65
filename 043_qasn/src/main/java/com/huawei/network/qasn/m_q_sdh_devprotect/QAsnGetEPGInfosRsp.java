/*
 * The response to the query for single-board 1+1 protection groups: a single return value and the
 * list of protection group info entries.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板1+1保护组响应
 */
@NiClass
public class QAsnGetEPGInfosRsp extends BaseFStruct {
	/**
	 * Both fields start as fresh objects, so a response that is never filled still has an empty
	 * group list.
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnEPGInfoList ePGs = new QAsnEPGInfoList();

	public QAsnGetEPGInfosRsp() {
	}

	public QAsnGetEPGInfosRsp(QAsnGetEPGInfosRsp other) {
		copy(other);
	}
}
