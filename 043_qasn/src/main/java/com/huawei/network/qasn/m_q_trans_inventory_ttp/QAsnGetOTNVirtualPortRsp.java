/*
 * Reply carrying an error result and TTP and virtual-port pairs, laid out like QAsnGetOTNTTPRsp.
 * Both members start as new objects, and the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OTN虚拟端口（ODUk带宽）响应
 */
@NiClass
public class QAsnGetOTNVirtualPortRsp extends BaseFStruct {
	public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
	public QAsnOTNTTPVirtualPortPairList ttpList = new QAsnOTNTTPVirtualPortPairList();

	public QAsnGetOTNVirtualPortRsp() {
	}

	public QAsnGetOTNVirtualPortRsp(QAsnGetOTNVirtualPortRsp other) {
		copy(other);
	}
}
