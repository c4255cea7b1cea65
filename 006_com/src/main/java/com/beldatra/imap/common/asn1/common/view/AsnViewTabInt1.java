/*
 * Wraps a single BigInteger code for a view display mode: 0 general, 1 load overlap and 2 filter
 * tree. Serialize and deserialize write and read that integer alone, so the structure encodes as
 * one number.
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
 * class for table AsnViewTabInt1.<br>
 * </p>
 */

@NiClass
public class AsnViewTabInt1 extends BaseFStruct {
	/** 通用方式 ***/
	public static final BigInteger IGENERAL = BigInteger.valueOf(0L);
	/** 加载覆盖 ***/
	public static final BigInteger IOVERLAP = BigInteger.valueOf(1L);
	/** 过滤树方式 ***/
	public static final BigInteger IFILTER = BigInteger.valueOf(2L);

	public BigInteger value;


	/**
	 * Leaves value null until it is set directly or filled by deserialize.
	 */
	public AsnViewTabInt1() {}


	public AsnViewTabInt1(BigInteger value) {
		this.value = value;
	}


	public AsnViewTabInt1(AsnViewTabInt1 that) {
		this.copy(that);
	}


	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}


	public void deserialize(Decoder dec) throws FStruException {
		// Takes the decoded integer as is. A value such as 3 would be stored even though no
		// constant matches it.
		value = dec.deserializeInteger();
	}

}
