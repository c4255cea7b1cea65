/*
 * Typed list of AsnAttrSupport entries, used as attrsupport in both support-check responses.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_ne;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttrSupportList extends BaseFStructList<AsnAttrSupport>
{
	public AsnAttrSupportList() {
	
	}
	public AsnAttrSupportList(AsnAttrSupportList other) {
	   copy(other);
	}
    
	
	/**
	 * Java serialization reads this id if the list is serialized; changing it breaks reading
	 * streams written with the old value.
	 */
	private static final long serialVersionUID = -3139308665370011232L;
}
