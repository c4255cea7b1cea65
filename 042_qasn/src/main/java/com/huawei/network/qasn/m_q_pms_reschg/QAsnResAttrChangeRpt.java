/*
 * Report message with one resource attribute list, built empty so the field is never null on a new
 * report.
 */
package com.huawei.network.qasn.m_q_pms_reschg;

import com.huawei.network.qasn.q_pms_base.QAsnResAttrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 资源属性（名称）变更上报
 */
@NiClass
public class QAsnResAttrChangeRpt extends BaseFStruct {
	public QAsnResAttrList changedResAttrList = new QAsnResAttrList();

	public QAsnResAttrChangeRpt() {
	}

	public QAsnResAttrChangeRpt(QAsnResAttrChangeRpt other) {
		copy(other);
	}
}
