/*
 * Response listing a device's MCSP entries, with the error information in result and the entries
 * in lstMCSPInfo. The copy constructor fills a new message from another through the inherited copy
 * method.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnMCSPInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按网元查询 MCSP 响应：结果及 MCSP 列表
 */
@NiClass
public class QAsnGetMCSPInfoByDevRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnMCSPInfoList lstMCSPInfo = new QAsnMCSPInfoList();

	public QAsnGetMCSPInfoByDevRsp() {
	}

	public QAsnGetMCSPInfoByDevRsp(QAsnGetMCSPInfoByDevRsp other) {
		copy(other);
	}
}
