/*
 * Request that carries only the list of port paths whose optical power is wanted; the list starts
 * empty.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPathIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口光功率请求：端口路径列表
 */
@NiClass
public class QAsnGetPortOpticalPowerReq extends BaseFStruct {
	public QAsnPathIndexList pathList = new QAsnPathIndexList();

	public QAsnGetPortOpticalPowerReq() {
	}

	public QAsnGetPortOpticalPowerReq(QAsnGetPortOpticalPowerReq other) {
		// Fills this instance from other through the inherited copy method.
		copy(other);
	}
}
