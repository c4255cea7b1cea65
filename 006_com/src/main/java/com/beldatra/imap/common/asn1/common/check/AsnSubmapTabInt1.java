/*
 * Wraps the fix flag as one BigInteger that is written and read as a bare integer, with IFIXED as
 * 0 and INOTFIXED as 1.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSubmapTabInt1 extends BaseFStruct {
	/**
	 * Here 0 means fixed and 1 means not fixed; any other integer is still accepted and stored.
	 */
	public static final BigInteger IFIXED = BigInteger.valueOf((long)0);
	public static final BigInteger INOTFIXED = BigInteger.valueOf((long)1);
	
	public AsnSubmapTabInt1(){
	}
	
	/**
	 * Sets value directly; for example new AsnSubmapTabInt1(INOTFIXED) holds 1.
	 */
	public AsnSubmapTabInt1(java.math.BigInteger xvalue){
		this.value=xvalue;
	}
	
	public AsnSubmapTabInt1(AsnSubmapTabInt1 xheir){
		super();
		this.copy(xheir);
	}
	
	public BigInteger value;
	
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}
	
	/**
	 * Replaces value with the integer decoded from dec.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		value=dec.deserializeInteger();
	}
}
