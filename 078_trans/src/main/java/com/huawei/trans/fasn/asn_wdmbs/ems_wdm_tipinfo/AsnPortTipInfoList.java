/*
 * Typed list of AsnPortTipInfo entries that takes its list behaviour from BaseFStructList; the
 * copy constructor fills it from arg through the inherited copy.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPortTipInfoList  extends BaseFStructList<AsnPortTipInfo>{

	private static final long serialVersionUID = -5349875391135571233L;

	public AsnPortTipInfoList()
    {
        super();
    }
	
	public AsnPortTipInfoList(AsnPortTipInfoList arg){
		this.copy(arg);
	}
}
