/*
 * Holds one extra column entry: a column name, a numeric type code and a value kept as raw bytes.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAddiInfo extends BaseFStruct{
	public byte[] columnName;
	public BigInteger type;
	public byte[] value;
	public AsnAddiInfo() {
	}
	public AsnAddiInfo(AsnAddiInfo other) {
		copy(other);
	}
}
