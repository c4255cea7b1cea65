package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * 0以上的整数、或者1。  几种选择对应的含义：

    0 iWhole - “>=1Part and <= 2Whole and >=Part”

    1 iPart  - “>=1Part and >=Part”

 **/
@NiClass
public class AsnSearchNodeInt extends BaseFStruct {
	public AsnSearchNodeInt() {
		super();
	}

	public AsnSearchNodeInt(BigInteger newValue) {
		super();
		this.value = newValue;
	}

	public AsnSearchNodeInt(AsnSearchNodeInt other) {
		super();
		copy(other);
	}

	/**
	 *   0以上的整数、或者1。  几种选择对应的含义：
	 *   0 iWhole - “>=1Part and <= 2Whole and >=Part”
	 *   1 iPart  - “>=1Part and >=Part”
	 */
	public static final java.math.BigInteger IWHOLE = java.math.BigInteger
			.valueOf(0);
	/**
	 * IWHOLE and IPART are the only two codes named here; the value field still accepts any
	 * BigInteger.
	 */
	public static final java.math.BigInteger IPART = java.math.BigInteger
			.valueOf(1);

	public java.math.BigInteger value;

	/**
	 * Writes the bare integer with no wrapper, so a null value reaches the encoder as is.
	 */
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(this.value);
	}

	/**
	 * Replaces value with whatever integer the decoder reads, without checking it against IWHOLE
	 * or IPART.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		this.value = dec.deserializeInteger();
	}
}
