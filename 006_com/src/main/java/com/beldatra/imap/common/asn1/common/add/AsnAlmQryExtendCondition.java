/*
 * Holds one extended query condition on an alarm field: the field name, a list of values, a
 * field-type code, the ucIsNotFalg flag and a comparison code.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAlmQryExtendCondition extends BaseFStruct{
	public byte[] strExtFieldName;
	/**
	 * The values are a preallocated list of byte arrays, so a condition with no values still
	 * carries a non-null list.
	 */
	public AsnAlmQryExtendConditionSeqOf lstStrExtFieldValue=new AsnAlmQryExtendConditionSeqOf();
	public BigInteger ucExtFieldType;
	public BigInteger ucIsNotFalg;
	public BigInteger ucCompareType;
	public AsnAlmQryExtendCondition() {
	}
	public AsnAlmQryExtendCondition(AsnAlmQryExtendCondition other) {
		copy(other);
	}

}
