/*
 * Wraps the layout type as one BigInteger that is encoded and decoded as a bare integer;
 * IGENERALLAYOUT (0) is the only named value.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSubmapTabInt extends BaseFStruct {
	public static final BigInteger IGENERALLAYOUT = BigInteger.valueOf((long)0);
	
	public AsnSubmapTabInt(){
	}
	
	/**
	 * Sets value directly, for example new AsnSubmapTabInt(IGENERALLAYOUT); no range check
	 * applies, so other integers are kept too.
	 */
	public AsnSubmapTabInt(java.math.BigInteger xvalue){
		this.value=xvalue;
	}
	
	public AsnSubmapTabInt(AsnSubmapTabInt xheir){
		super();
		this.copy(xheir);
	}
	
	public BigInteger value;
	
	/**
	 * Writes only value, through serializeInteger.
	 */
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}
	
	/**
	 * Overwrites value with the decoded integer.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		value=dec.deserializeInteger();
	}
}
