/*
 * Response message with an int result code and a list of performance service data entries. The
 * list starts non-null, and the result starts at 0.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能处理响应
 */
@NiClass
public class QAsnAsonPfmProcessServiceRsp extends BaseFStruct {
	public int result;
	public QAsnAsonPfmServiceDataList pfmServiceDataList = new QAsnAsonPfmServiceDataList();

	public QAsnAsonPfmProcessServiceRsp() {
	}

	public QAsnAsonPfmProcessServiceRsp(QAsnAsonPfmProcessServiceRsp other) {
		copy(other);
	}
}
