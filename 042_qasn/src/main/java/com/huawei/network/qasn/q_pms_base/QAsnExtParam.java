/*
 * Extension parameter as a name and value pair of raw bytes. Both start as empty arrays, not null.
 */
package com.huawei.network.qasn.q_pms_base;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 扩展参数：名称与值
 */
@NiClass
public class QAsnExtParam extends BaseFStruct {
	public byte[] paramName = new byte[0];
	public byte[] paramValue = new byte[0];

	public QAsnExtParam() {
	}

	public QAsnExtParam(QAsnExtParam other) {
		copy(other);
	}
}
