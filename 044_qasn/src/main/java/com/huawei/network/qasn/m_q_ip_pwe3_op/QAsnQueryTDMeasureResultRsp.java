/*
 * Reply to a TD measurement result query: an error-info result plus the list of measurement
 * results. Both start as empty instances, and the copy constructor fills this object through the
 * inherited copy.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTDMeasureResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 查询时延测量结果响应：结果及各测量结果
 */
@NiClass
public class QAsnQueryTDMeasureResultRsp extends BaseFStruct {
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnTDMeasureResultList lstTDMeasureResult = new QAsnTDMeasureResultList();

	public QAsnQueryTDMeasureResultRsp() {
	}

	public QAsnQueryTDMeasureResultRsp(QAsnQueryTDMeasureResultRsp other) {
		copy(other);
	}
}
