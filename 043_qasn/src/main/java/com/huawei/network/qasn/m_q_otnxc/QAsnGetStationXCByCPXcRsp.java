/*
 * A response structure with an error-info block followed by a list of OTN cross-connection pairs,
 * the same list type the request carries; copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetStationXCByCPXcRsp message.
 */
@NiClass
public class QAsnGetStationXCByCPXcRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();

	public QAsnOTNXCPairList xcList = new QAsnOTNXCPairList();

	public QAsnGetStationXCByCPXcRsp() {
	}

	public QAsnGetStationXCByCPXcRsp(QAsnGetStationXCByCPXcRsp other) {
		copy(other);
	}
}
