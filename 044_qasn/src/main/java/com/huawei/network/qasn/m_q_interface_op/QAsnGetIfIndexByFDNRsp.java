/*
 * Reply to the index-by-FDN query. Unlike its sibling replies, the error info sits in errMsg,
 * followed by the list of index results. Both are created empty, and the copy constructor uses the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnIfIndexResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 按FDN查询接口索引响应：结果及各接口索引
 */
@NiClass
public class QAsnGetIfIndexByFDNRsp extends BaseFStruct {
	public QAsnErrInfoReturn errMsg = new QAsnErrInfoReturn();
	public QAsnIfIndexResultList resultList = new QAsnIfIndexResultList();

	public QAsnGetIfIndexByFDNRsp() {
	}

	public QAsnGetIfIndexByFDNRsp(QAsnGetIfIndexByFDNRsp other) {
		copy(other);
	}
}
