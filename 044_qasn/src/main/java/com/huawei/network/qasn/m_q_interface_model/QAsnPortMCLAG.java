/*
 * Pairs a port's resource ID with the MC-LAG it belongs to. Both members start non-null, and
 * copying is done by the base class's copy.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 端口及其所属的 MC-LAG
 */
@NiClass
public class QAsnPortMCLAG extends BaseFStruct {
	public QAsnUniResID port = new QAsnUniResID();
	public QAsnMCLAGInfo mcLag = new QAsnMCLAGInfo();

	public QAsnPortMCLAG() {
	}

	public QAsnPortMCLAG(QAsnPortMCLAG other) {
		copy(other);
	}
}
