/*
 * Typed list of AsnNeBoardPortNameInfo entries; each carries its own result, so every entry's
 * outcome can be read separately.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNeBoardPortNameInfoList extends BaseFStructList<AsnNeBoardPortNameInfo>
{
	public AsnNeBoardPortNameInfoList() {
	
	}
	public AsnNeBoardPortNameInfoList(AsnNeBoardPortNameInfoList other) {
	   copy(other);
	}
    
	
	private static final long serialVersionUID = -1528840731570979752L;
}
