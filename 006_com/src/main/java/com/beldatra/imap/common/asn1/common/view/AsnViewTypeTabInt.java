/*
 * Wraps a single BigInteger code for whether a view type may be created, with 0 meaning disabled
 * and 1 meaning enabled at system level. Serialize and deserialize carry only that integer.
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
 * class for table AsnViewTypeTabInt.<br>
 * </p>
 */

@NiClass
public class AsnViewTypeTabInt extends BaseFStruct {
	/** 系统级禁止 ***/
	public static final BigInteger IDISABLE = BigInteger.valueOf(0L);
	/** 系统级允许 ***/
	public static final BigInteger IENABLE = BigInteger.valueOf(1L);

	public BigInteger value;


	/**
	 * Leaves value null until it is set directly or filled by deserialize.
	 */
	public AsnViewTypeTabInt() {}


	public AsnViewTypeTabInt(BigInteger value) {
		this.value = value;
	}


	public AsnViewTypeTabInt(AsnViewTypeTabInt that) {
		this.copy(that);
	}


	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}


	public void deserialize(Decoder dec) throws FStruException {
		// Stores whatever integer the decoder returns, without checking it against IDISABLE or
		// IENABLE.
		value = dec.deserializeInteger();
	}

}
