/*
 * Holds one sub-ring/main-ring pairing as two QAsnERPSIndex values, each created empty by its
 * initializer, plus a result field.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 子环与主环的绑定：子环索引、主环索引及结果
 */
@NiClass
public class QAsnERPSBinding extends BaseFStruct {
	public QAsnERPSIndex erpsSubIndex = new QAsnERPSIndex();
	public QAsnERPSIndex erpsMainIndex = new QAsnERPSIndex();
	/**
	 * No initializer, so a new instance carries null here; the field is marked optional with index
	 * 0.
	 */
	@Optional(0) public QAsnErrInfoReturn poResult;

	public QAsnERPSBinding() {
	}

	public QAsnERPSBinding(QAsnERPSBinding other) {
		copy(other);
	}
}
