/*
 * A request structure carrying one list of OTN cross-connection pairs; the copy constructor fills
 * it through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetStationXCByCPXcReq message.
 */
@NiClass
public class QAsnGetStationXCByCPXcReq extends BaseFStruct {
	public QAsnOTNXCPairList xcList = new QAsnOTNXCPairList();

	public QAsnGetStationXCByCPXcReq() {
	}

	public QAsnGetStationXCByCPXcReq(QAsnGetStationXCByCPXcReq other) {
		copy(other);
	}
}
