/*
 * Reply with an overall outcome in result and per-port entries in waveFreqList. Both start as new
 * objects, and the copy constructor relies on the inherited copy to fill them from other.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置端口波长频率响应：总结果及各端口结果
 */
@NiClass
public class QAsnSetWaveFreqRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnWaveFreqInfoList waveFreqList = new QAsnWaveFreqInfoList();

	public QAsnSetWaveFreqRsp() {
	}

	public QAsnSetWaveFreqRsp(QAsnSetWaveFreqRsp other) {
		copy(other);
	}
}
