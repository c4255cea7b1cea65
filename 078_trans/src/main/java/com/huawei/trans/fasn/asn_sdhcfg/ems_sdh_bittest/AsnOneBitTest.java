/*
 * State of one bit-error test on a port, listed in AsnBitTestList. It carries the test settings
 * (direction, frame format, code type, port type, TTPs, duration), progress figures (elapsed time,
 * percentage, accumulated errors, error periods), a start time, per-time error records and a
 * result. The duration is read in the unit that timeUnit selects, so duration 5 with timeUnit 1
 * means five minutes. startTime and errNumList begin as empty objects, so a fresh instance never
 * has them null, while every BigInteger field is null until filled.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单个误码测试结构
 */
@NiClass
public class AsnOneBitTest extends BaseFStruct {

	/** 端口号 */
	public BigInteger portID;
	
	/** 测试接收发送方向 */
	public BigInteger prbsDir;

	/** 伪随机码帧格式 */
	public BigInteger prbsFrm;

	/** 伪随机码类型 */
	public BigInteger prbsCodeType;

	/** 端口类型 */
	public BigInteger fbType;

	/** 高阶TTP */
	public BigInteger ttpHigh;

	/** 低阶TTP */
	public BigInteger ttpLow;

	/** 测试方向：LBUS，RBUS */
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
	
	/** 已测试时长 */
	public BigInteger elapsedTime;
	
	/** 百分比 */
	public BigInteger progress;
	
	/** 累积误码 */
	public BigInteger accumulation;
	
	/** 错误周期数 */
	public BigInteger period;

	/** 误码测试开始时间 */
	public AsnDateTimeType startTime = new AsnDateTimeType();

	/** 错误列表 */
	public AsnTestRecordList errNumList = new AsnTestRecordList();
	
	/** 结果 */
	public BigInteger result;

	public AsnOneBitTest() {
	}
	
	/**
	 * New test entry filled from other through the inherited copy method.
	 */
	public AsnOneBitTest(AsnOneBitTest other) {
		copy(other);
	}
	
}
