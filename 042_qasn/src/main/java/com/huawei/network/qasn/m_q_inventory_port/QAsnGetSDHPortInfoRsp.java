/*
 * Response message with a return result and a list of SDH port entries, both created empty so
 * neither field is null on a new instance.
 */
package com.huawei.network.qasn.m_q_inventory_port;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询SDH端口信息响应：结果及端口信息
 */
@NiClass
public class QAsnGetSDHPortInfoRsp extends BaseFStruct {
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public QAsnSDHPortInfoList portInfoList = new QAsnSDHPortInfoList();

	public QAsnGetSDHPortInfoRsp() {
	}

	public QAsnGetSDHPortInfoRsp(QAsnGetSDHPortInfoRsp other) {
		copy(other);
	}
}
