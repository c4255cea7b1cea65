/*
 * Carries an error-info result and an SRGB info list, both created empty. Copying is handed to the
 * inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnSrgbInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建IS-IS SRGB响应
 */
@NiClass
public class QAsnCreateIsisSrgbsRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnSrgbInfoList isisSrgbList = new QAsnSrgbInfoList();

	public QAsnCreateIsisSrgbsRsp() {
	}

	public QAsnCreateIsisSrgbsRsp(QAsnCreateIsisSrgbsRsp other) {
		copy(other);
	}
}
