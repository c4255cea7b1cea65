package com.huawei.network.qasn.m_q_ipservice;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request QAsnDeleteVLanReq (the fields the NE managers use).
 */
@NiClass
public class QAsnDeleteVLanReq extends BaseFStruct {
	/**
	 * Targets one VLAN by index. vlanIndex starts non-null.
	 */
	public QAsnVLanIndex vlanIndex = new QAsnVLanIndex();

	public QAsnDeleteVLanReq() {
	}

	public QAsnDeleteVLanReq(QAsnDeleteVLanReq other) {
		copy(other);
	}
}
