/*
 * Resource group record with its own ID iGID, a parent ID iParentGID and an optional byte array
 * label that stays null unless assigned.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass()
public class AsniMAPResGroup extends BaseFStruct {
	public BigInteger iGID;
	public BigInteger iParentGID;
	@Optional(0)
	public byte[] strLabel;

	public AsniMAPResGroup() {
	}

	public AsniMAPResGroup(AsniMAPResGroup pValue) {
		copy(pValue);
	}
}
