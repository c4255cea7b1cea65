/*
 * Typed list of timestamped error counts, carried as errNumList in AsnOneBitTest.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 误码测试记录列表
 */
@NiClass
public class AsnTestRecordList
		extends BaseFStructList<AsnTestRecord> {
	
	private static final long serialVersionUID = -7159268399568317691L;

	public AsnTestRecordList() {
	}
	
	public AsnTestRecordList(AsnTestRecordList other) {
		copy(other);
	}
	
}
