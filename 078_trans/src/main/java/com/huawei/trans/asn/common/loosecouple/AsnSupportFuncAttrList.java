/*
 * List of per-attribute support entries, held by each object entry of the response; the copy
 * constructor fills it from an existing list.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List type define
 *
 */
@NiClass
public class AsnSupportFuncAttrList extends BaseFStructList<AsnSupportFuncAttr> {

	private static final long serialVersionUID = -589219767216509762L;
	
	public AsnSupportFuncAttrList(){
	}
	
	public AsnSupportFuncAttrList(AsnSupportFuncAttrList clone){
		copy(clone);
	}
}
