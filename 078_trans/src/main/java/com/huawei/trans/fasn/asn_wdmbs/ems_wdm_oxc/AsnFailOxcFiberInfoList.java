/*
 * Typed list of failed fiber pairs; AsnCreateFiberOxcOnNERsp carries one as failfiberlist.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnFailOxcFiberInfoList extends BaseFStructList<AsnFailOxcFiberInfo>
{
	public AsnFailOxcFiberInfoList() {
	
	}
	public AsnFailOxcFiberInfoList(AsnFailOxcFiberInfoList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = -2786549046300758055L;
}
