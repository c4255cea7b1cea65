/*
 * Response message carrying a return result followed by a list of per-port optical power entries;
 * it defines no serialize or deserialize methods of its own.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口光功率响应：结果及各端口光功率
 */
@NiClass
public class QAsnGetPortOpticalPowerRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnPortOpticalPowerInfoList portPowerInf = new QAsnPortOpticalPowerInfoList();

	public QAsnGetPortOpticalPowerRsp() {
	}

	/**
	 * Fills this instance from other through the inherited copy method, so how deep the copy goes
	 * is decided there.
	 */
	public QAsnGetPortOpticalPowerRsp(QAsnGetPortOpticalPowerRsp other) {
		copy(other);
	}
}
