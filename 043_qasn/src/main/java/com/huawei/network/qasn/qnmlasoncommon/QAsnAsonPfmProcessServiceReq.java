/*
 * Request message carrying one list of performance service data entries, created as a non-null
 * instance, with a copy constructor that uses the inherited copy.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能处理请求
 */
@NiClass
public class QAsnAsonPfmProcessServiceReq extends BaseFStruct {
	public QAsnAsonPfmServiceDataList pfmServiceDataList = new QAsnAsonPfmServiceDataList();

	public QAsnAsonPfmProcessServiceReq() {
	}

	public QAsnAsonPfmProcessServiceReq(QAsnAsonPfmProcessServiceReq other) {
		copy(other);
	}
}
