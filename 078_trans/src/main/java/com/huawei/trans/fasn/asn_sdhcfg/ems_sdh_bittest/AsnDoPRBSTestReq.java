/*
 * Request to start or stop pseudo-random tests on several channels in one message. A single action
 * flag sits beside the channel list, so every entry in one request shares it; user and mission IDs
 * stay null until set, and the list starts empty.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单通道伪随机测试请求
 */
@NiClass
public class AsnDoPRBSTestReq extends BaseFStruct {
	
	/** 用户ID */
	public BigInteger userID;
	
	/** 任务ID */
	public BigInteger missionID;

	/** 开停标志 */
	public BigInteger action;
	
	/** 通道执行伪随机开停信息 */
	public AsnDoPRBSTestInfoList prbsTestInfo = new AsnDoPRBSTestInfoList();

	public AsnDoPRBSTestReq() {
	}
	
	/**
	 * New request filled from other through the inherited copy method.
	 */
	public AsnDoPRBSTestReq(AsnDoPRBSTestReq other) {
		copy(other);
	}
	
}
