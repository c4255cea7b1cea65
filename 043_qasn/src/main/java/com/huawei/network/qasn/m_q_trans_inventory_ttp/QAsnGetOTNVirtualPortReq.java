package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询OTN虚拟端口（ODUk带宽）请求
 */
@NiClass
public class QAsnGetOTNVirtualPortReq extends BaseFStruct {


	public QAsnGetOTNVirtualPortReq() {
	}

	public QAsnGetOTNVirtualPortReq(QAsnGetOTNVirtualPortReq other) {
		copy(other);
	}
}
