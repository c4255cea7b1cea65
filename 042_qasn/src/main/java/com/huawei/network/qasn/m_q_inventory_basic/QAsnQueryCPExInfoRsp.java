/*
 * Response message holding an error/result record and a list of CP extra-info entries, both
 * created empty; the copy constructor delegates to the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * QueryCPExInfoRsp message.
 */
@NiClass
public class QAsnQueryCPExInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	public QAsnCPExInfoList cpExInfoList = new QAsnCPExInfoList();

	public QAsnQueryCPExInfoRsp() {
	}

	public QAsnQueryCPExInfoRsp(QAsnQueryCPExInfoRsp other) {
		copy(other);
	}
}
