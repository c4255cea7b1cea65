/*
 * Alarm identifier pairing eventID with eqType as plain ints; the copy constructor fills it
 * through the inherited copy().
 */
package com.huawei.trans.fasn.asn_alarm.maintainstate;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 告警ID.
 */
@NiClass
public class AsnAEID extends BaseFStruct {

	public AsnAEID() {
		
	}
	
	public AsnAEID(AsnAEID aEID) {
		copy(aEID);
	}

	  public int eventID;
	  public int eqType;
}
