/*
 * Reports deleted test cases as one list, which starts empty. The copy constructor builds a report
 * from another one.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_op;

import com.huawei.network.qasn.m_q_nml_rfc2544_model.QAsn2544TestCaseList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 2544测试用例删除上报：被删除的测试用例
 */
@NiClass
public class QAsn2544TestCaseDelRpt extends BaseFStruct {
	public QAsn2544TestCaseList lstTestCase = new QAsn2544TestCaseList();

	public QAsn2544TestCaseDelRpt() {
	}

	public QAsn2544TestCaseDelRpt(QAsn2544TestCaseDelRpt other) {
		copy(other);
	}
}
