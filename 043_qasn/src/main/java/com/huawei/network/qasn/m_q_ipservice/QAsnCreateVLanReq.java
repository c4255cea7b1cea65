/*
 * Request to create VLans, carrying a VB index and a list of VLan create info entries. The copy
 * constructor copies another request through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnCreateVLanReq (the fields the NE managers use).
 */
@NiClass
public class QAsnCreateVLanReq extends BaseFStruct {
	public QAsnVBIndex vbIndex = new QAsnVBIndex();
	public QAsnVLanCreateInfoList vlanCreateInfoList = new QAsnVLanCreateInfoList();

	public QAsnCreateVLanReq() {
	}

	public QAsnCreateVLanReq(QAsnCreateVLanReq other) {
		copy(other);
	}
}
