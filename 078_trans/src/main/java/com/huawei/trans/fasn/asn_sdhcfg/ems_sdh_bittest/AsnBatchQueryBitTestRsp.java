/*
 * Reply to a batch bit-test query: a per-board data list, starting empty, and one overall
 * operation result that stays null until assigned.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 批量查询误码测试应答
 */
@NiClass
public class AsnBatchQueryBitTestRsp extends BaseFStruct {
	
	/** 批量查询测试结果列表 */
	public AsnQueryBitTestDataList queryBitTestDataList = new AsnQueryBitTestDataList();
	
	/** 操作结果 */
	public BigInteger result;
	
	public AsnBatchQueryBitTestRsp() {
	}
	
	public AsnBatchQueryBitTestRsp(AsnBatchQueryBitTestRsp other) {
		copy(other);
	}
	
}
