/*
 * Integer flag wrapper for the view record. serialize writes value as one integer through the
 * encoder. deserialize overwrites value with the integer read from the decoder.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
public class AsnOperByViewTabInt extends BaseFStruct {

	public BigInteger value;
	
	/**
	 * Constants 0 and 1 for value, matching the pair defined on the submap flag wrapper.
	 */
	public static final BigInteger INO   = BigInteger.valueOf(0);
	public static final BigInteger IYES   = BigInteger.valueOf(1);

	public AsnOperByViewTabInt() { }
	public AsnOperByViewTabInt(BigInteger arg) { value = arg; }
	public AsnOperByViewTabInt(AsnOperByViewTabInt arg) { copy(arg); }

	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}

    public void deserialize(Decoder dec) throws FStruException {
        value = dec.deserializeInteger();
    }
}
