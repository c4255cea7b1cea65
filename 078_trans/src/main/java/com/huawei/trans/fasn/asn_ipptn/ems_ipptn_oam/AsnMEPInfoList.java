/*
 * Typed list of AsnMEPInfo. AsnMaMepInfo holds one so that each MA entry carries its MEPs.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMEPInfoList extends BaseFStructList<AsnMEPInfo>{

	public AsnMEPInfoList(){
		super();
	}
	public AsnMEPInfoList(final AsnMEPInfoList other){
		this.copy(other);
	}
	
	private static final long serialVersionUID = 5855633056636058694L;
	
}
