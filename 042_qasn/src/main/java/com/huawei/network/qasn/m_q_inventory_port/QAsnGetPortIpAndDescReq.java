/*
 * Request that carries only the indexes of the ports whose IP address and description are wanted;
 * the list starts empty.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询端口IP地址和描述请求
 */
@NiClass
public class QAsnGetPortIpAndDescReq extends BaseFStruct {
	public QAsnPortIndexList portIndexList = new QAsnPortIndexList();

	public QAsnGetPortIpAndDescReq() {
	}

	public QAsnGetPortIpAndDescReq(QAsnGetPortIpAndDescReq other) {
		copy(other);
	}
}
