/*
 * Per-channel settings for a pseudo-random test: the target object plus receive/send direction,
 * frame format, code type, test direction, duration with its time unit, error accumulation and
 * period. The target object starts as an empty instance, while each numeric field stays null until
 * the caller assigns it. Entries travel in AsnDoPRBSTestInfoList inside AsnDoPRBSTestReq.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单通道伪随机测试信息
 */
@NiClass
public class AsnDoPRBSTestInfo extends BaseFStruct {
	
	/** 对象 */
	public AsnPRBSTestObj testObj = new AsnPRBSTestObj();
	
	/** 测试接收发送方向 */
	public BigInteger prbsDir;
	
	/** 伪随机码帧格式 */
	public BigInteger prbsFrm;
	
	/** 伪随机码类型 */
	public BigInteger prbsCodeType;
	
	/** 方向 */
	public BigInteger direction;
	
	/** 时长 */
	public BigInteger duration;
	
	/** 时间单位 */
	public BigInteger timeUnit;
	
	/** 累积误码 */
	public BigInteger accumulation;
	
	/** 周期 */
	public BigInteger period;
	
	public AsnDoPRBSTestInfo() {
	}
	
	public AsnDoPRBSTestInfo(AsnDoPRBSTestInfo other) {
		copy(other);
	}
	
}
