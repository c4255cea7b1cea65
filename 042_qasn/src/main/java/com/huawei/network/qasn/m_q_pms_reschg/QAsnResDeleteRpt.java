/*
 * Report message holding one list of unique resource ids, created empty so it is never null on a
 * new instance.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 资源删除上报：被删除资源的标识列表
 */
@NiClass
public class QAsnResDeleteRpt extends BaseFStruct {
	public QAsnUniResIDList deletedResIDList = new QAsnUniResIDList();

	public QAsnResDeleteRpt() {
	}

	public QAsnResDeleteRpt(QAsnResDeleteRpt other) {
		copy(other);
	}
}
