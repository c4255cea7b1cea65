/*
 * One name-value marker pair; both parts are byte arrays that stay null until set.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1数据：AsnUserMarkerPair
 */
@NiClass
public class AsnUserMarkerPair extends BaseFStruct {

	public byte[] strFieldName;
	public byte[] strFieldVaule;

	public AsnUserMarkerPair() {
		super();
	}

	public AsnUserMarkerPair(AsnUserMarkerPair another) {
		super();
		copy(another);
	}

}
