/*
 * Wraps a single BigInteger, zero by default, encoded as a bare INTEGER with no surrounding
 * sequence, so it can sit directly inside another structure's encoding.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnInt	implements FStruct{
	
	public BigInteger value;
	
	public AsnInt(){
		value = BigInteger.ZERO;
	}
	
	public void deserialize(Decoder asn1decoder) throws FStruException {
		value = asn1decoder.deserializeInteger();	
	}

	public void serialize(Encoder asn1encoder) throws FStruException {
		asn1encoder.serializeInteger(value);	
	}

		
}
