/*
 * Response pairing a list of AsnCommuNeData records with an AsnBulkReturn result; both fields
 * start as empty objects, not null.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.trans.fasn.asn_common.ems_common.AsnBulkReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnCommuGetNeDataCondRsp
 */

@NiClass
public class AsnCommuGetNeDataCondRsp extends BaseFStruct {

	public AsnCommuGetNeDataCondRspSeqOf neDataList = new AsnCommuGetNeDataCondRspSeqOf();

	public AsnBulkReturn ret = new AsnBulkReturn();


	//Default Constructor
	public AsnCommuGetNeDataCondRsp() { }
	//Copy Constructor
	public AsnCommuGetNeDataCondRsp(AsnCommuGetNeDataCondRsp other) {
		// The inherited copy method fills the fields from other.
		copy(other);
	}
}
