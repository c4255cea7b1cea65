/*
 * The custom-period response: an overall Result wrapper and the per-item AsnSetPmsPeriodList,
 * presumably echoing the request entries.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置自定义周期响应：总结果（0 成功，-1 失败）及各项结果
 */
@NiClass
public class QAsnSetPmsCustPeriodInfoRsp extends BaseFStruct {
	/** 总结果 */
	@NiClass
	public static class Result extends BaseFStruct {
		private static final long serialVersionUID = 1L;
		/**
		 * Starts at -1, which the class comment lists as failure, so a response whose result is
		 * never set reads as failed.
		 */
		public int result = -1;
	}

	public Result result = new Result();
	/**
	 * Has the same type as the request's list, so request entries can be placed here with their
	 * returns.
	 */
	public AsnSetPmsPeriodList lstCustPeriod = new AsnSetPmsPeriodList();

	public QAsnSetPmsCustPeriodInfoRsp() {
	}

	public QAsnSetPmsCustPeriodInfoRsp(QAsnSetPmsCustPeriodInfoRsp other) {
		copy(other);
	}
}
