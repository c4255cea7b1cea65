/*
 * Record for one NE: its id, its x and y position, up to three optional GNE ids tagged 0 to 3, two
 * flags, and its connection and GNE states.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * ASN.1 Type: AsnCommuNeData
 */

@NiClass
public class AsnCommuNeData extends BaseFStruct {

	public java.math.BigInteger neId;

	public java.math.BigInteger xPos;

	public java.math.BigInteger yPos;

	@Optional(value=0, tagClass=2)
	public java.math.BigInteger mainGneId;

	@Optional(value=1, tagClass=2)
	public java.math.BigInteger backupGne1Id;

	@Optional(value=2, tagClass=2)
	public java.math.BigInteger backupGne2Id;

	@Optional(value=3, tagClass=2)
	public java.math.BigInteger backupGne3Id;

	/**
	 * Unlike in the request, these flags are plain booleans and default to false.
	 */
	public boolean isDcnLock;

	public boolean isRestoreAllowed;

	/**
	 * curConnState starts at value 0, which is neither NECONNECT nor NEDISCONNECT; neGneState
	 * starts at 0, which equals ISBYMAINGNE.
	 */
	public AsnNeConnState curConnState = new AsnNeConnState();

	public AsnNeGneState neGneState = new AsnNeGneState();


	//Default Constructor
	public AsnCommuNeData() { }
	//Copy Constructor
	public AsnCommuNeData(AsnCommuNeData other) {
		copy(other);
	}
}
