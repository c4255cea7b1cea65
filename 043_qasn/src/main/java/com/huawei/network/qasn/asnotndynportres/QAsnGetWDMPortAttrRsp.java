/*
 * Response holder carrying a QAsnSingleReturn result and the QAsnWDMPathIndexAttrInfoList of
 * per-path attributes. Both are public fields created at construction, so neither is null on a new
 * instance.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetWDMPortAttrRsp message.
 */
@NiClass
public class QAsnGetWDMPortAttrRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();

	public QAsnWDMPathIndexAttrInfoList pathIndexAttrInfoList = new QAsnWDMPathIndexAttrInfoList();

	public QAsnGetWDMPortAttrRsp() {
	}

	public QAsnGetWDMPortAttrRsp(QAsnGetWDMPortAttrRsp other) {
		copy(other);
	}
}
