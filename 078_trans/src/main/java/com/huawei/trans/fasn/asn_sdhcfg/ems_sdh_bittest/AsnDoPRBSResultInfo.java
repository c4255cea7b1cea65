/*
 * Per-channel result of a pseudo-random test action: it pairs the targeted test object, which
 * starts as an empty instance, with a result code that is null until set.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单通道伪随机码停止结果信息
 */
@NiClass
public class AsnDoPRBSResultInfo extends BaseFStruct {
	
	/** 对象 */
	public AsnPRBSTestObj testObj = new AsnPRBSTestObj();
	
	/** 结果 */
	public BigInteger result;
	
	public AsnDoPRBSResultInfo() {
	}
	
	public AsnDoPRBSResultInfo(AsnDoPRBSResultInfo other) {
		copy(other);
	}
	
}
