/*
 * Structure with two BigInteger properties, ucLCTSynSwitch and ucLCTSynFlag, both null until set;
 * the copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnLCTSyncPropertyStruct extends BaseFStruct {
	public BigInteger ucLCTSynSwitch;
	public BigInteger ucLCTSynFlag;

	public AsnLCTSyncPropertyStruct() {
	}

	public AsnLCTSyncPropertyStruct(AsnLCTSyncPropertyStruct pValue) {
		copy(pValue);
	}
}
