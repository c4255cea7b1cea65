/*
 * Request carrying a user id and an NE id list plus nine optional filters, tagged by their
 * @Optional values 0 to 8 in tag class 2. neIdList starts as an empty list, while every optional
 * field starts null.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * ASN.1 Type: AsnCommuGetNeDataCondReq
 */

@NiClass
public class AsnCommuGetNeDataCondReq extends BaseFStruct {

	public java.math.BigInteger userId;

	public AsnNEIDList neIdList = new AsnNEIDList();

	@Optional(value=0, tagClass=2)
	public java.math.BigInteger misID;

	@Optional(value=1, tagClass=2)
	public AsnNeConnState curConnState;

	@Optional(value=2, tagClass=2)
	public AsnNeGneState neGneState;

	/**
	 * isRestoreAllowed and isDcnLock are BigInteger here, while AsnCommuNeData holds them as
	 * booleans.
	 */
	@Optional(value=3, tagClass=2)
	public java.math.BigInteger isRestoreAllowed;

	@Optional(value=4, tagClass=2)
	public java.math.BigInteger isDcnLock;

	@Optional(value=5, tagClass=2)
	public AsnNEIDList mainGneId;

	@Optional(value=6, tagClass=2)
	public AsnNEIDList backupGne1Id;

	@Optional(value=7, tagClass=2)
	public AsnNEIDList backupGne2Id;

	@Optional(value=8, tagClass=2)
	public AsnNEIDList backupGne3Id;


	//Default Constructor
	public AsnCommuGetNeDataCondReq() { }
	//Copy Constructor
	public AsnCommuGetNeDataCondReq(AsnCommuGetNeDataCondReq other) {
		copy(other);
	}
}
