/*
 * Typed list of single bit-test entries, used as bitTestList inside each AsnQueryBitTestData.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 误码测试列表
 */
@NiClass
public class AsnBitTestList
		extends BaseFStructList<AsnOneBitTest> {
	
	private static final long serialVersionUID = 7437179595838721693L;
	
	public AsnBitTestList() {
	}
	
	public AsnBitTestList(AsnBitTestList other) {
		copy(other);
	}
	
}
