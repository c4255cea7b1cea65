/*
 * Wraps one BigInteger as the flag type of AsnResMainTypeTab.iIsManaged, with named values 0 and
 * 1, and encodes it as a bare integer.
 */
package com.beldatra.imap.common.asn1.common.refresh;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@NiClass
@SuppressWarnings("serial")
public class AsnResMainTypeTabInt extends BaseFStruct
{
	public BigInteger value;
	public static final BigInteger IDISABLE = BigInteger.valueOf(0L);
	public static final BigInteger IENABLE = BigInteger.valueOf(1L);
	
	public AsnResMainTypeTabInt()
	{
	}
	
	/**
	 * Stores the argument as it is; for example, new AsnResMainTypeTabInt(IENABLE) sets value to
	 * 1.
	 */
	public AsnResMainTypeTabInt(final BigInteger arg)
	{
		this.value = arg;
	}
	
	public AsnResMainTypeTabInt(final AsnResMainTypeTabInt arg)
	{
		this.copy(arg);
	}
	
	/**
	 * Writes only value, so the encoded form is a single integer with no wrapper. deserialize must
	 * read exactly that one integer back to stay symmetric.
	 */
	public void serialize(final Encoder enc) throws FStruException
	{
		enc.serializeInteger(this.value);
	}
	
	public void deserialize(final Decoder dec) throws FStruException
	{
		this.value = dec.deserializeInteger();
	}
}
