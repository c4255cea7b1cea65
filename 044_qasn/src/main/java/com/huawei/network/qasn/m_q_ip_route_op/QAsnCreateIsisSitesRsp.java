/*
 * Carries an error-info result and a list of IS-IS sites, both created empty. Copying is handed to
 * the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSiteList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建IS-IS站点响应
 */
@NiClass
public class QAsnCreateIsisSitesRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnIsisSiteList isisSiteList = new QAsnIsisSiteList();

	public QAsnCreateIsisSitesRsp() {
	}

	public QAsnCreateIsisSitesRsp(QAsnCreateIsisSitesRsp other) {
		copy(other);
	}
}
