package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * SetPortIPReq message: the IP addresses to set on ports.
 */
@NiClass
public class QAsnSetPortIPReq extends BaseFStruct {
	/**
	 * Zero allocates the addresses, one cancels them.
	 */
	public java.math.BigInteger poTaskFlg;

	/**
	 * Only this field starts non-null; poTaskFlg stays null until it is assigned.
	 */
	public QAsnPortIPSetInfoList portIPList = new QAsnPortIPSetInfoList();

	public QAsnSetPortIPReq() {
	}

	public QAsnSetPortIPReq(QAsnSetPortIPReq other) {
		copy(other);
	}
}
