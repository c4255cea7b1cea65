/*
 * A response message holding a result block and a list of ERPS attributes, both starting as empty
 * instances; the copy constructor passes the source to the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnERPSAttrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 创建ERPS响应：结果及ERPS属性列表
 */
@NiClass
public class QAsnCreatERPSRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnERPSAttrList erpsAttrLst = new QAsnERPSAttrList();

	public QAsnCreatERPSRsp() {
	}

	public QAsnCreatERPSRsp(QAsnCreatERPSRsp other) {
		copy(other);
	}
}
