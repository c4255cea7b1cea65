/*
 * The request to set custom periods, which wraps a single AsnSetPmsPeriodList of period settings.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置自定义周期请求
 */
@NiClass
public class QAsnSetPmsCustPeriodInfoReq extends BaseFStruct {
	/**
	 * Starts empty and is never null.
	 */
	public AsnSetPmsPeriodList lstCustPeriod = new AsnSetPmsPeriodList();

	public QAsnSetPmsCustPeriodInfoReq() {
	}

	public QAsnSetPmsCustPeriodInfoReq(QAsnSetPmsCustPeriodInfoReq other) {
		copy(other);
	}
}
