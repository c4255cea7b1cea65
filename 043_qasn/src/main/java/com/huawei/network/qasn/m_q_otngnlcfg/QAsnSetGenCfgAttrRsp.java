/*
 * Response holding error details, a second attribute list named errGenCfgAttrList, and a separate
 * int result that reads 0 until set.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetGenCfgAttrRsp message.
 */
@NiClass
public class QAsnSetGenCfgAttrRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnGenCfgAttrIndexList errGenCfgAttrList = new QAsnGenCfgAttrIndexList();

	public int result;

	public QAsnSetGenCfgAttrRsp() {
	}

	public QAsnSetGenCfgAttrRsp(QAsnSetGenCfgAttrRsp other) {
		copy(other);
	}
}
