/*
 * Answer to AsnDoPRBSTestReq: per-channel outcomes in prbsResultList, starting empty, and one
 * overall result code that stays null until assigned.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单通道伪随机测试应答
 */
@NiClass
public class AsnDoPRBSTestRsp extends BaseFStruct {
	
	/** 通道执行伪随机开停结果 */
	public AsnDoPRBSResultInfoList prbsResultList = new AsnDoPRBSResultInfoList();
	
	/** 操作结果 */
	public BigInteger result;
	
	public AsnDoPRBSTestRsp() {
	}
	
	public AsnDoPRBSTestRsp(AsnDoPRBSTestRsp other) {
		copy(other);
	}
	
}
