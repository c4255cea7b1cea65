/*
 * Wraps a single BigInteger code for how a view is created, with constants 0 for static and 1 for
 * dynamic. It overrides serialize and deserialize so that its encoded form is just that one
 * integer.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * <p>
 * class for table AsnViewTabInt.<br>
 * </p>
 */

@NiClass
public class AsnViewTabInt extends BaseFStruct {
	/** 静态建立 ***/
	public static final BigInteger ISTATIC = BigInteger.valueOf(0L);
	/** 动态建立 ***/
	public static final BigInteger IDYNAMIC = BigInteger.valueOf(1L);

	public BigInteger value;


	/**
	 * Leaves value null until it is set directly or filled by deserialize.
	 */
	public AsnViewTabInt() {}


	public AsnViewTabInt(BigInteger value) {
		this.value = value;
	}


	public AsnViewTabInt(AsnViewTabInt that) {
		this.copy(that);
	}


	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}


	public void deserialize(Decoder dec) throws FStruException {
		// Replaces value with whatever integer the decoder reads. The result is not compared with
		// ISTATIC or IDYNAMIC.
		value = dec.deserializeInteger();
	}

}
