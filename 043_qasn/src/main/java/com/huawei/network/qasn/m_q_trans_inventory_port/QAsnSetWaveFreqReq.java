/*
 * Request holding the port wave index list to be set. The list starts as a new object, and copying
 * goes through the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置端口波长频率请求
 */
@NiClass
public class QAsnSetWaveFreqReq extends BaseFStruct {
	public QAsnPortWaveIndexList portWaveList = new QAsnPortWaveIndexList();

	public QAsnSetWaveFreqReq() {
	}

	public QAsnSetWaveFreqReq(QAsnSetWaveFreqReq other) {
		copy(other);
	}
}
