/*
 * One timestamped error count within a bit test, held in AsnTestRecordList as errNumList of
 * AsnOneBitTest; time starts as an empty object, errNum as null.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.trans.fasn.asn_util.asn_util.AsnDateTimeType;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 误码测试记录
 */
@NiClass
public class AsnTestRecord extends BaseFStruct {

	/** 时间 */
	public AsnDateTimeType time = new AsnDateTimeType();
	
	/** 错误数 */
	public BigInteger errNum;
	
	public AsnTestRecord() {
	}
	
	public AsnTestRecord(AsnTestRecord other) {
		copy(other);
	}
	
}
