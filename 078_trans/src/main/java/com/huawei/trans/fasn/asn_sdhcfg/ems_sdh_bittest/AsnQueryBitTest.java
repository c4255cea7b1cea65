/*
 * One target of a batch bit-test query, from network element, slot and board type down to port,
 * port type and TTPs, collected in AsnQueryBitTestList. Only direction has an initializer, zero,
 * so a target built without setting it still holds a value, while the other fields are null until
 * set.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 批量查询误码测试对象
 */
@NiClass
public class AsnQueryBitTest extends BaseFStruct {
	
	/** 网元ID */
	public BigInteger neID;
	
	/** 槽位号 */
	public BigInteger slotID;
	
	/** 单板类型 */
	public BigInteger cpType;
	
	/** 端口号 */
	public BigInteger portID;
	
	/** 端口类型 */
	public BigInteger fbType;
	
	/** 高阶TTP */
	public BigInteger ttpHigh;
	
	/** 低阶TTP */
	public BigInteger ttpLow;
	
	/** 误码测试方向 */
	public BigInteger direction = BigInteger.ZERO;
	
	public AsnQueryBitTest() {
	}
	
	public AsnQueryBitTest(AsnQueryBitTest other) {
		copy(other);
	}
	
}
