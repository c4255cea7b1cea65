/*
 * Request to remove forward ports from a VLan, carrying the VLan index and a list of forward
 * ports. The copy constructor copies another request through the base class.
 */
package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnDelVLanForwardPortReq (the fields the NE managers use).
 */
@NiClass
public class QAsnDelVLanForwardPortReq extends BaseFStruct {
	public QAsnVLanIndex vlanIndex = new QAsnVLanIndex();
	public QAsnVLanForwardPortList forwardPortList = new QAsnVLanForwardPortList();

	public QAsnDelVLanForwardPortReq() {
	}

	public QAsnDelVLanForwardPortReq(QAsnDelVLanForwardPortReq other) {
		copy(other);
	}
}
