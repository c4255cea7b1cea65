/*
 * Reuses AsnStrList unchanged, adding only a no-argument constructor and a serialization version
 * ID.
 */
package com.huawei.network.qasn.m_q_performance_pms;

import com.huawei.network.qasn.asnutil.AsnStrList;

/**
 * 性能过滤条件的周期列表：SEQUENCE OF OCTET STRING（如 "15M"、"24H"）
 */
public class QAsnPMFilterSeqOf extends AsnStrList {
	private static final long serialVersionUID = 1L;

	public QAsnPMFilterSeqOf() {
	}
}
