/*
 * Typed list of account switch requests; addElement simply forwards to add, giving callers the
 * Vector-style method name.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnDevSwitchAccountReq.
 */
public class QAsnDevSwitchAccountReqList extends BaseFStructList<QAsnDevSwitchAccountReq> {
	private static final long serialVersionUID = 1L;

	public void addElement(QAsnDevSwitchAccountReq req) {
		add(req);
	}
}
