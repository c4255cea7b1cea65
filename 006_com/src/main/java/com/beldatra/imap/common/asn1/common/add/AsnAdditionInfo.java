/*
 * Pairs a name with a value, both kept as raw byte arrays, for generic named-attribute data.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAdditionInfo extends BaseFStruct{
	public byte[] strName;
	public byte[] strValue;
	
	public AsnAdditionInfo() {
	}
	public AsnAdditionInfo(AsnAdditionInfo other) {
		copy(other);
	}

}
