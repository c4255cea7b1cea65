/*
 * Response to a layer-2 protocol state query: an error result and a list of protocol states. Both
 * are created empty, so neither is null by default. The copy constructor fills a new instance
 * through the inherited copy method.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLayer2ProtocolStateList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询二层协议状态响应
 */
@NiClass
public class QAsnQueryLayer2ProtocolRsp extends BaseFStruct {
	public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
	public QAsnLayer2ProtocolStateList protocolLst = new QAsnLayer2ProtocolStateList();

	public QAsnQueryLayer2ProtocolRsp() {
	}

	public QAsnQueryLayer2ProtocolRsp(QAsnQueryLayer2ProtocolRsp other) {
		copy(other);
	}
}
