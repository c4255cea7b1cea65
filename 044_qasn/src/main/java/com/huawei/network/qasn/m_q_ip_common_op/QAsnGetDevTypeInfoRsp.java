/*
 * Response pairing a QAsnErrInfoReturn result with a QAsnDeviceTypeInfoList, both created empty.
 * The copy constructor passes other to the inherited copy method instead of copying fields itself.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnDeviceTypeInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询网元类型信息响应：结果及网元类型列表
 */
@NiClass
public class QAsnGetDevTypeInfoRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnDeviceTypeInfoList lstDevTypeInfo = new QAsnDeviceTypeInfoList();

	public QAsnGetDevTypeInfoRsp() {
	}

	public QAsnGetDevTypeInfoRsp(QAsnGetDevTypeInfoRsp other) {
		copy(other);
	}
}
