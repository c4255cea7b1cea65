/*
 * List of query entries held by the request; the copy constructor fills a new list from an
 * existing one through the inherited copy.
 */
package com.huawei.trans.asn.common.loosecouple;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * List type define
 *
 */
@NiClass
public class AsnQrySupportAttrList extends BaseFStructList<AsnQrySupportAttr> {

	private static final long serialVersionUID = -1607621655418440185L;
	
	public AsnQrySupportAttrList(){
	}
	
	public AsnQrySupportAttrList(AsnQrySupportAttrList clone){
		copy(clone);
	}
}
