/*
 * Wraps a single QAsnUniResID field, created on construction so it is not null on a new instance.
 * Copying uses the inherited copy method.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 性能监视对象：资源标识
 */
@NiClass
public class QAsnPMMonObj extends BaseFStruct {
	public QAsnUniResID monObj = new QAsnUniResID();

	public QAsnPMMonObj() {
	}

	public QAsnPMMonObj(QAsnPMMonObj other) {
		copy(other);
	}
}
