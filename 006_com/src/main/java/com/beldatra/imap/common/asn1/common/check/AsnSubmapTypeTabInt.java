package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * The Class AsnSubmapTypeTabInt.
 */
@NiClass
public class AsnSubmapTypeTabInt extends BaseFStruct {

	/**
	 * Disabled value.
	 */
	public static final BigInteger IDISABLE = BigInteger.valueOf(0);

	/**
	 * Enabled value.
	 */
	public static final BigInteger IENABLE = BigInteger.valueOf(1);

	/**
	 * value :
	 */
	public BigInteger value;

	/**
	 * Instantiates a new asn submap type tab int.
	 */
	public AsnSubmapTypeTabInt()
	{
		super();
	}

	/**
	 * Instantiates a new asn submap type tab int.
	 * 
	 * @param aiValue
	 *            the ai value
	 */
	public AsnSubmapTypeTabInt(BigInteger aiValue)
	{
		super();
		// The value is stored as given, with no check against IDISABLE or IENABLE, so any integer
		// or null can be held and later serialized.
		value = aiValue;
	}

	/**
	 * Instantiates a new asn submap type tab int.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnSubmapTypeTabInt(AsnSubmapTypeTabInt oOther)
	{
		super();
		copy(oOther);
	}

	public void serialize(Encoder oEncoder) throws FStruException {
		// Only the bare integer goes on the wire, with no wrapping structure, so the owning struct
		// sees this field as a plain integer.
		oEncoder.serializeInteger(value);
	}

	public void deserialize(Decoder oDecoder) throws FStruException {
		// Replaces the held value with the decoded one; a decoding failure surfaces as
		// FStruException.
		value = oDecoder.deserializeInteger();
	}
}
