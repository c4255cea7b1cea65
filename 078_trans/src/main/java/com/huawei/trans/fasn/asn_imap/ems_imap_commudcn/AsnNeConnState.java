/*
 * Enumerated connection state that wraps an int value, with NECONNECT as 1 and NEDISCONNECT as 2.
 */
package com.huawei.trans.fasn.asn_imap.ems_imap_commudcn;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ASN.1 Type: AsnNeConnState
 */
@NiClass
public class AsnNeConnState extends BaseFStructEnum {

	public int value; 

	public static final int NECONNECT = 1;
	public static final int NEDISCONNECT = 2;

	// Default Constructor	
	public AsnNeConnState()
	{
	}
	//Assign Constructor
	public AsnNeConnState(int arg) 
	{
		// arg is stored as given, without a check against the two constants.
		value = arg;
	}
	//Copy Constructor
	public AsnNeConnState(AsnNeConnState other) {
		copy(other);
	}
}
