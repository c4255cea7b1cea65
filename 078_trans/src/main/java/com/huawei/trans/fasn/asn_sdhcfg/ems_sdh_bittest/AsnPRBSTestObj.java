/*
 * Names the channel a pseudo-random test targets, from network element through shelf, slot and
 * subslot down to port, port type and TTPs. Only shelfID and subSlotID carry the Optional mark,
 * with tag values 0 and 1, so they may be left null; the other six fields have no such mark.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 伪随机码测试对象
 */
@NiClass
public class AsnPRBSTestObj extends BaseFStruct {
	
	/** 网元ID */
	public BigInteger neID;

	/** 框号 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger shelfID;

	/** 槽位 */
	public BigInteger slotID;

	/** 子槽位 */
	@Optional(value = 1, tagClass = 2)
	public BigInteger subSlotID;

	/** 端口号 */
	public BigInteger portID;

	/** 端口类型 */
	public BigInteger fbType;

	/** 高阶TTP */
	public BigInteger ttpHigh;

	/** 低阶TTP */
	public BigInteger ttpLow;

	public AsnPRBSTestObj() {
	}
	
	public AsnPRBSTestObj(AsnPRBSTestObj other) {
		copy(other);
	}
	
}
