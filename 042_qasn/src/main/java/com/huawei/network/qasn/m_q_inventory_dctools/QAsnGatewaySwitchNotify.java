/*
 * Notification that is itself a typed list of gateway switch entries; the copy constructor fills
 * it through the inherited copy.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 网关切换通知：各网元的网关切换信息
 */
public class QAsnGatewaySwitchNotify extends BaseFStructList<QAsnGatewaySwitchInfo> {
	private static final long serialVersionUID = 1L;

	public QAsnGatewaySwitchNotify() {
	}

	public QAsnGatewaySwitchNotify(QAsnGatewaySwitchNotify other) {
		copy(other);
	}
}
