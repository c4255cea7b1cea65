/*
 * Reply listing interface primary IP addresses for a device; the list starts empty and the copy
 * constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按设备查询接口主IP地址响应
 */
@NiClass
public class QAsnGetIfPrimaryIPLstByDevIDRsp extends BaseFStruct {
	public QAsnResIfIPLst lstIfIP = new QAsnResIfIPLst();

	public QAsnGetIfPrimaryIPLstByDevIDRsp() {
	}

	public QAsnGetIfPrimaryIPLstByDevIDRsp(QAsnGetIfPrimaryIPLstByDevIDRsp other) {
		copy(other);
	}
}
