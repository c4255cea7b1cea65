/*
 * Reply to starting a TD measurement: an error-info result plus per-CTP operation results from the
 * common model list. Both start empty; the copy constructor uses the inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnFDNOperatorResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 启动时延测量响应：结果及各CTP的操作结果
 */
@NiClass
public class QAsnStartTDMeasureRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnFDNOperatorResultList lstCtpKeyResult = new QAsnFDNOperatorResultList();

	public QAsnStartTDMeasureRsp() {
	}

	public QAsnStartTDMeasureRsp(QAsnStartTDMeasureRsp other) {
		copy(other);
	}
}
