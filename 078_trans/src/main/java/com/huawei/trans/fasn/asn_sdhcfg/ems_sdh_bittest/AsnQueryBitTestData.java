/*
 * Per-board answer in a batch bit-test query: the board's identity, its test entries, its
 * supported directions and a result code. bitTestList and supDirList start as empty lists. nvList
 * has no initializer and carries the Optional mark with tag value 16, so it stays null unless
 * assigned.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 批量查询误码测试数据
 */
@NiClass
public class AsnQueryBitTestData extends BaseFStruct {
	
	/** 网元ID */
	public BigInteger neID;

	/** 槽位号 */
	public BigInteger slotID;

	/** 单板类型 */
	public BigInteger cpType;
	
	/** 误码测试列表 */
	public AsnBitTestList bitTestList = new AsnBitTestList();

	/** 支持方向 */
	public AsnNVSList supDirList = new AsnNVSList();

    /** 名值列表 */
    @Optional(value = 16, tagClass = 0)
    public AsnNVSList nvList;
	
	/** 操作结果 */
	public BigInteger result;
	
	public AsnQueryBitTestData() {
	}
	
	public AsnQueryBitTestData(AsnQueryBitTestData other) {
		copy(other);
	}
	
}
