/*
 * Holds an NE ID and a result code as ints, plus a byte-array field that starts as an empty array
 * rather than null.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASON业务性能监视对象标识：网元、结果码、保留参数
 */
@NiClass
public class QAsnAsonPfmObjID extends BaseFStruct {
	public int neID;
	public int result;
	public byte[] strReservedPara = new byte[0];

	public QAsnAsonPfmObjID() {
	}

	public QAsnAsonPfmObjID(QAsnAsonPfmObjID other) {
		copy(other);
	}
}
