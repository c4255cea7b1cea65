/*
 * Typed list of query targets, sent as queryBitTestList in AsnBatchQueryBitTestReq.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 批量查询误码测试列表
 */
@NiClass
public class AsnQueryBitTestList
		extends BaseFStructList<AsnQueryBitTest> {
	
	private static final long serialVersionUID = 1134341384500649242L;

	public AsnQueryBitTestList() {
	}
	
	public AsnQueryBitTestList(AsnQueryBitTestList other) {
		copy(other);
	}

}
