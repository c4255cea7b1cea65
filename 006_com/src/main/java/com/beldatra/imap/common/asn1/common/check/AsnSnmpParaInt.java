/*
 * Wraps one BigInteger so it is written and read as a bare integer through the fstru Encoder and
 * Decoder. Four named constants, 0 to 3, cover the SNMP versions.
 */
package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnSnmpParaInt extends BaseFStruct {
	/**
	 * The constants are names only: value accepts any BigInteger, and deserialize stores whatever
	 * integer is read.
	 */
	public static final BigInteger VERSION1 = BigInteger.valueOf((long)0);
	public static final BigInteger VERSION2C = BigInteger.valueOf((long)1);
	public static final BigInteger VERSION2STERN = BigInteger.valueOf((long)2);
	public static final BigInteger VERSION3 = BigInteger.valueOf((long)3);
	
	public AsnSnmpParaInt(){
	}
	
	/**
	 * Sets value directly, for example new AsnSnmpParaInt(VERSION3) gives value 3.
	 */
	public AsnSnmpParaInt(java.math.BigInteger xvalue){
		this.value=xvalue;
	}
	
	public AsnSnmpParaInt(AsnSnmpParaInt xheir){
		super();
		this.copy(xheir);
	}
	
	public BigInteger value;
	
	/**
	 * Writes only value, by delegating to serializeInteger.
	 */
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}
	
	/**
	 * Replaces value with the decoded integer and drops any earlier value.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		value=dec.deserializeInteger();
	}
}
