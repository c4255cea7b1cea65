/*
 * Entry linking one ring index to a list of VLAN IDs; the list's element type is BigInteger, as
 * QAsnErpsVlanList declares.
 */
package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * ERPS环的虚拟通道VLAN：环索引、VLAN列表及结果
 */
@NiClass
public class QAsnErpsVlans extends BaseFStruct {
	public QAsnERPSIndex erpskey = new QAsnERPSIndex();
	public QAsnErpsVlanList vlanlist = new QAsnErpsVlanList();
	/**
	 * Null on a new instance; marked optional with index 0.
	 */
	@Optional(0) public QAsnErrInfoReturn poResult;

	public QAsnErpsVlans() {
	}

	public QAsnErpsVlans(QAsnErpsVlans other) {
		copy(other);
	}
}
