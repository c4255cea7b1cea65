/*
 * Holds the AsnCommuNeData records returned in AsnCommuGetNeDataCondRsp.neDataList.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnCommuGetNeDataCondRspSeqOf
 */
@NiClass
public class AsnCommuGetNeDataCondRspSeqOf extends BaseFStructList<AsnCommuNeData>  {

	private static final long serialVersionUID = -768535958604103701L;

	//Default Constructor
	public AsnCommuGetNeDataCondRspSeqOf() {  }
	//Copy Constructor
	public AsnCommuGetNeDataCondRspSeqOf(AsnCommuGetNeDataCondRspSeqOf other) {
		// The inherited copy method fills this list from other.
		copy(other);
	}
}
