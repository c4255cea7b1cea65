/*
 * One attribute entry: an ID and an access value that start at zero, then three optional value
 * fields holding an integer, a byte string, and a float kept as bytes.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * @ClassName: AsnAttribValue
 */
@NiClass
public class AsnAttribValue extends BaseFStruct {

	/**
	 * 属性ID/属性号
	 */
	public BigInteger attribID = BigInteger.ZERO;   

	/**
	 * 访问属性
	 */
	public BigInteger attribAccess = BigInteger.ZERO;

	/**
	 * 属性值
	 */
	@Optional(value = 0, tagClass = 2)
	public BigInteger intValue;

	/**
	 * Like intValue, this field and floatValue stay null until set, each under its own tag value.
	 */
	@Optional(value = 1, tagClass = 2)
	public byte[] strValue;

	@Optional(value = 2, tagClass = 2)
	public byte[] floatValue;

	public AsnAttribValue() {
	}

	public AsnAttribValue(AsnAttribValue that) {
		super();
		copy(that);
	}

}
