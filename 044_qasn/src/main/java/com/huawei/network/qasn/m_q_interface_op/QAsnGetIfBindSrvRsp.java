/*
 * Reply to the interface-bound-service query: an error-info result and the service info of the
 * interfaces that succeeded, both created empty. The copy constructor delegates to the inherited
 * copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询接口绑定业务响应：结果及接口的业务信息
 */
@NiClass
public class QAsnGetIfBindSrvRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnInterfaceSrvInfoList lstSuccessIfInfo = new QAsnInterfaceSrvInfoList();

	public QAsnGetIfBindSrvRsp() {
	}

	public QAsnGetIfBindSrvRsp(QAsnGetIfBindSrvRsp other) {
		copy(other);
	}
}
