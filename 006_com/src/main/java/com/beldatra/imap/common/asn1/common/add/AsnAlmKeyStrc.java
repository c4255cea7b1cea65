/*
 * Keys an alarm by a device type code and an alarm ID, both BigInteger. These are the elements of
 * AsnAlmKeyList.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlmKeyStrc extends BaseFStruct{
	public BigInteger cDevType;
	public BigInteger sAlmID;
	public AsnAlmKeyStrc() {
	}
	public AsnAlmKeyStrc(AsnAlmKeyStrc other) {
		copy(other);
	}
}
