/*
 * Typed list of per-channel pseudo-random results, carried as prbsResultList in AsnDoPRBSTestRsp.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDoPRBSResultInfoList
		extends BaseFStructList<AsnDoPRBSResultInfo> {
	
	private static final long serialVersionUID = -3689248165072838772L;

	public AsnDoPRBSResultInfoList() {
	}
	
	public AsnDoPRBSResultInfoList(AsnDoPRBSResultInfoList other) {
		copy(other);
	}
	
}
