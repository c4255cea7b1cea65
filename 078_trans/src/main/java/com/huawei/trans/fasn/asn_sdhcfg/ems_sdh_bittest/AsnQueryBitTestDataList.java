/*
 * Typed list of per-board query data, returned as queryBitTestDataList in AsnBatchQueryBitTestRsp.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 批量查询误码测试结果列表
 */
@NiClass
public class AsnQueryBitTestDataList
		extends BaseFStructList<AsnQueryBitTestData> {
	
	private static final long serialVersionUID = 2894563032879054342L;

	public AsnQueryBitTestDataList() {
	}
	
	public AsnQueryBitTestDataList(AsnQueryBitTestDataList other) {
		copy(other);
	}

}
