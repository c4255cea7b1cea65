/*
 * The response to the query for single-board 1+1 protection switch data, pairing a single return
 * value with one QAsnEPGSwitchRpt.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询单板1+1保护倒换数据响应
 */
@NiClass
public class QAsnGetEPGSwitchDataRsp extends BaseFStruct {
	/**
	 * Both fields start as fresh objects rather than null.
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnEPGSwitchRpt swData = new QAsnEPGSwitchRpt();

	public QAsnGetEPGSwitchDataRsp() {
	}

	public QAsnGetEPGSwitchDataRsp(QAsnGetEPGSwitchDataRsp other) {
		copy(other);
	}
}
