/*
 * Holds the single result of an AS number query together with the list of device and AS number
 * pairs; the copy constructor fills a new response from another through the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnDeviceAsPairList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元AS号响应
 */
@NiClass
public class QAsnGetAsNoRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnDeviceAsPairList devAsNoList = new QAsnDeviceAsPairList();

	public QAsnGetAsNoRsp() {
	}

	public QAsnGetAsNoRsp(QAsnGetAsNoRsp other) {
		copy(other);
	}
}
