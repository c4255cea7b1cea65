/*
 * Response pairing a QAsnErrInfoReturn in oResult with a QAsnNEIDList in lstNeID, both created
 * empty. Copying goes entirely through the inherited copy method of BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询IGP跨域设备响应
 */
@NiClass
public class QAsnGetIGPSpandomainDevicesRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnNEIDList lstNeID = new QAsnNEIDList();

	public QAsnGetIGPSpandomainDevicesRsp() {
	}

	public QAsnGetIGPSpandomainDevicesRsp(QAsnGetIGPSpandomainDevicesRsp other) {
		copy(other);
	}
}
