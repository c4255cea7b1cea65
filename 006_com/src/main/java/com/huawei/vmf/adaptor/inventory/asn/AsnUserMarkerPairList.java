/*
 * Typed list of AsnUserMarkerPair entries, held by the port marker-field request and by
 * AsnSetPortInfo.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * ASN.1列表：AsnUserMarkerPairList
 */
public class AsnUserMarkerPairList extends BaseFStructList<AsnUserMarkerPair> {
	/**
	 * Fixed serialization ID, so changes to members don't alter the derived value.
	 */
	private static final long serialVersionUID = -2720123188799049851L;

	public AsnUserMarkerPairList() {
		super();
	}

	public AsnUserMarkerPairList(AsnUserMarkerPairList another) {
		super();
		copy(another);
	}

}
