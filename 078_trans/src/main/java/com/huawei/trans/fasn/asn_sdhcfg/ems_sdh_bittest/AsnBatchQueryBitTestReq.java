/*
 * Request for a batch bit-test query: a user number and a mission number, both null until set,
 * plus a list of query targets that starts empty and is filled with AsnQueryBitTest entries.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 批量查询误码测试请求
 */
@NiClass
public class AsnBatchQueryBitTestReq extends BaseFStruct {
	
	/** 用户号 */
	public BigInteger userID;
	
	/** 任务号 */
	public BigInteger missionID;
	
	/** 批量查询误码测试列表 */
	public AsnQueryBitTestList queryBitTestList = new AsnQueryBitTestList();
	
	public AsnBatchQueryBitTestReq() {
	}
	
	/**
	 * Builds a new request from other by handing it to the copy method inherited from BaseFStruct.
	 */
	public AsnBatchQueryBitTestReq(AsnBatchQueryBitTestReq other) {
		copy(other);
	}
	
}
