/*
 * The response to setting single-board 1+1 protection group parameters, which carries only a
 * QAsnSingleReturn.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置单板1+1保护组参数响应
 */
@NiClass
public class QAsnSetEPGParaRsp extends BaseFStruct {
	/**
	 * Starts as a fresh object, not null.
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnSetEPGParaRsp() {
	}

	public QAsnSetEPGParaRsp(QAsnSetEPGParaRsp other) {
		copy(other);
	}
}
