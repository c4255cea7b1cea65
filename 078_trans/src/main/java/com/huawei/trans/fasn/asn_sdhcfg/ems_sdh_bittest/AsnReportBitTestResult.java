/*
 * Bit-test result reported without a request: the tested port and TTPs, a cross-connect ID, the
 * current and total error counts, progress, direction and the test's start time. duration is read
 * in the unit held by timeUnit, so duration 2 with timeUnit 2 means two hours. startTime starts as
 * an empty object and every numeric field as null.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 主动上报误码测试结果
 */
@NiClass
public class AsnReportBitTestResult extends BaseFStruct {
	
	/** 网元ID */
	public BigInteger neID;

	/** 槽位 */
	public BigInteger slotID;

	/** 测试端口 */
	public BigInteger portID;

	/** 端口类型 */
	public BigInteger fbType;

	/** 高阶TTP */
	public BigInteger ttpHigh;

	/** 低阶TTP */
	public BigInteger ttpLow;

	/** 交叉ID */
	public BigInteger xCID;

	/** 错误数 */
	public BigInteger errNum;

	/** 百分比 */
	public BigInteger progress;

	/** 测试方向 */
	public BigInteger direction;

	/** 时间 */
	public BigInteger duration;
	
	/**
	 * 时间单位
	 * 0：秒
	 * 1：分
	 * 2：时
	 * 3：天
	 */
	public BigInteger timeUnit;

	/** 误码测试开始时间 */
	public AsnDateTimeType startTime = new AsnDateTimeType();
	
	/** 总错误数 */
	public BigInteger totalErrNum;
	
	public AsnReportBitTestResult() {
	}
	
	/**
	 * New report filled from other through the inherited copy method.
	 */
	public AsnReportBitTestResult(AsnReportBitTestResult other) {
		copy(other);
	}
	
}
