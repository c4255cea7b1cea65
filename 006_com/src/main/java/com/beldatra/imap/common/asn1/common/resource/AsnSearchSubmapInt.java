package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * 0以上的整数、或者1。  只有当枚举网元的下一级对象时，iMatch才取值1；在其他模式下，该字段无效。当iMatch值为1时，结构体中的strLabel字段只能填一层。 几种选择对应的含义：

    0 iWhole - “>=1Part and <= 2Whole and >=Part”

    1 iPart  - “>=1Part and >=Part”
 **/
@NiClass
public class AsnSearchSubmapInt extends BaseFStruct {
	public AsnSearchSubmapInt() {
		super();
	}

	public AsnSearchSubmapInt(BigInteger newValue) {
		super();
		this.value = newValue;
	}

	public AsnSearchSubmapInt(AsnSearchSubmapInt other) {
		super();
		copy(other);
	}

	/**
	 *   0以上的整数、或者1。  只有当枚举网元的下一级对象时，iMatch才取值1；在其他模式下，该字段无效。当iMatch值为1时，结构体中的strLabel字段只能填一层。 几种选择对应的含义：
	 *   0 iWhole - “>=1Part and <= 2Whole and >=Part”
	 *   1 iPart  - “>=1Part and >=Part”
	 */
	public static final java.math.BigInteger IWHOLE = java.math.BigInteger
			.valueOf(0);
	public static final java.math.BigInteger IPART = java.math.BigInteger
			.valueOf(1);

	/**
	 * Only 1 is meaningful, and only when enumerating the next level; other modes ignore this
	 * value.
	 */
	public java.math.BigInteger value;

	/**
	 * Encodes value directly; a null value is passed to the encoder unchanged.
	 */
	public void serialize(Encoder enc) throws FStruException {
		enc.serializeInteger(this.value);
	}

	/**
	 * Accepts any decoded integer, including ones other than IWHOLE and IPART.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		this.value = dec.deserializeInteger();
	}
}
