/*
 * Typed list of per-channel pseudo-random settings, carried as prbsTestInfo in AsnDoPRBSTestReq.
 */
package com.huawei.trans.fasn.asn_sdhcfg.ems_sdh_bittest;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDoPRBSTestInfoList
		extends BaseFStructList<AsnDoPRBSTestInfo> {
	
	private static final long serialVersionUID = -5612135263955918234L;

	public AsnDoPRBSTestInfoList() {
	}
	
	public AsnDoPRBSTestInfoList(AsnDoPRBSTestInfoList other) {
		copy(other);
	}
	
}
