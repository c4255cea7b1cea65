/*
 * One custom period setting for an NE. It holds a period id, the new and old period values as
 * BigIntegers and an optional per-item return.
 */
package com.huawei.network.qasn.m_q_pms_server_collector;

import java.math.BigInteger;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 网元自定义周期设置：周期号 1/2，新旧周期值（分钟）
 */
@NiClass
public class AsnSetPmsPeriod extends BaseFStruct {
	public int neID = -1;
	/**
	 * All three BigInteger fields start at zero, not null.
	 */
	public BigInteger iPeriodId = BigInteger.ZERO;
	public BigInteger iNewPeriodValue = BigInteger.ZERO;
	public BigInteger iOldPeriodValue = BigInteger.ZERO;
	/**
	 * The only field left null by default and the only one with the Optional mark, so reading it
	 * needs a null check.
	 */
	@Optional(0)
	public QAsnSingleReturn poReturn;

	public AsnSetPmsPeriod() {
	}

	public AsnSetPmsPeriod(AsnSetPmsPeriod other) {
		copy(other);
	}
}
