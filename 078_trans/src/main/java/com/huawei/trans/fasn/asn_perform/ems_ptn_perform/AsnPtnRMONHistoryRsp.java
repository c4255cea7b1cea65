/*
 * Response to a history query, holding one result and the list of samples. Both are created empty,
 * so callers should read the result before trusting an empty list.
 */
package com.huawei.trans.fasn.asn_perform.ems_ptn_perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnRMONHistoryRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnPtnRMONHistoryResultList historyList = new AsnPtnRMONHistoryResultList();

	public AsnPtnRMONHistoryRsp() {
	}

	public AsnPtnRMONHistoryRsp(AsnPtnRMONHistoryRsp other) {
		copy(other);
	}

}
