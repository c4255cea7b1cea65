/*
 * One attribute entry: attribID, attribAccess, an AsnSingleReturn errcode created at construction,
 * and up to three optional value fields of different types.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_if;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNIFAttribValue extends BaseFStruct {
	
	public BigInteger attribID;
	public BigInteger attribAccess;
	public AsnSingleReturn errcode = new AsnSingleReturn();
	
	@Optional(tagClass=2, value=0)
	public BigInteger intValue;
	@Optional(tagClass=2, value=1)
	public byte[] strValue;
	/**
	 * floatValue is held as a byte array, not a number. The three optional values use tag values
	 * 0, 1 and 2 under tag class 2.
	 */
	@Optional(tagClass=2, value=2)
	public byte[] floatValue;
	
	public AsnPTNIFAttribValue() {}
	public AsnPTNIFAttribValue(AsnPTNIFAttribValue o) {copy(o);}

}
