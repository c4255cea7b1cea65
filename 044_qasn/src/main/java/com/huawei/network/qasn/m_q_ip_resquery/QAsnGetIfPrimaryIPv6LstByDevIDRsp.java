/*
 * Reply listing interface IPv6 addresses for a device: a single-return result then the address
 * list, both created empty, with a copy constructor that uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按设备查询接口IPv6地址响应：结果及IPv6地址
 */
@NiClass
public class QAsnGetIfPrimaryIPv6LstByDevIDRsp extends BaseFStruct {
	public QAsnSingleReturn oRetErrorCode = new QAsnSingleReturn();
	public QAsnResIfIPv6Lst lstIfIP = new QAsnResIfIPv6Lst();

	public QAsnGetIfPrimaryIPv6LstByDevIDRsp() {
	}

	public QAsnGetIfPrimaryIPv6LstByDevIDRsp(QAsnGetIfPrimaryIPv6LstByDevIDRsp other) {
		copy(other);
	}
}
