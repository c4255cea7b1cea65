/*
 * Enumerated state that wraps an int value; the constants run from ISBYMAINGNE as 0, through
 * ISBYBACKUPGNE1 to ISBYBACKUPGNE3 as 1 to 3, to ISNULLGNE as 4.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnNeGneState
 */
@NiClass
public class AsnNeGneState extends BaseFStructEnum {

	/**
	 * The default constructor leaves value at 0, which is the same as ISBYMAINGNE.
	 */
	public int value; 

	public static final int ISBYMAINGNE = 0;
	public static final int ISBYBACKUPGNE1 = 1;
	public static final int ISBYBACKUPGNE2 = 2;
	public static final int ISBYBACKUPGNE3 = 3;
	public static final int ISNULLGNE = 4;

	// Default Constructor	
	public AsnNeGneState()
	{
	}
	//Assign Constructor
	public AsnNeGneState(int arg) 
	{
		// arg is stored unchecked, so values outside 0 to 4 are kept as given.
		value = arg;
	}
	//Copy Constructor
	public AsnNeGneState(AsnNeGneState other) {
		copy(other);
	}
}
