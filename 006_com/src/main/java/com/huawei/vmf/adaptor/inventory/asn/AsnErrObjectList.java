/*
 * Typed list of AsnErrObject entries; both upgrade responses create one when built as lstErrInfo,
 * so it starts empty.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnErrObjectList
 */
public class AsnErrObjectList extends BaseFStructList<AsnErrObject> {

	private static final long serialVersionUID = 3930907440355733398L;

	public AsnErrObjectList() {
		super();
	}

	public AsnErrObjectList(AsnErrObjectList another) {
		super();
		copy(another);
	}

}
