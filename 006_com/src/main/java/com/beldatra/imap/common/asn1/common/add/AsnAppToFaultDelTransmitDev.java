/*
 * Request carrying only the user ID and device ID, which is the key shared with the add requests
 * for the same device.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAppToFaultDelTransmitDev extends BaseFStruct{
	public BigInteger iUserID;
	public BigInteger iDevID;
	
	public AsnAppToFaultDelTransmitDev() {
	}
	public AsnAppToFaultDelTransmitDev(AsnAppToFaultDelTransmitDev other) {
		copy(other);
	}

}
