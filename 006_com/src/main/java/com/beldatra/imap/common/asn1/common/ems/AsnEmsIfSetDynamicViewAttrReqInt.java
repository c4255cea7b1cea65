/*
 * Wraps one BigInteger display-mode value and offers three named constants for it.
 * AsnEmsIfSetDynamicViewAttrReq uses this type for its iDisplayMode field. The wrapper writes and
 * reads value as a plain integer through the library's Encoder and Decoder, and any FStruException
 * from them propagates to the caller.
 */
package com.beldatra.imap.common.asn1.common.ems;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * <pre>
视图显示模式
typedef asn_int StEmsIfSetDynamicViewAttrReq_iDisplayMode_int;
 * </pre>
 * 
 */
@NiClass
public class AsnEmsIfSetDynamicViewAttrReqInt extends BaseFStruct {

	public static final java.math.BigInteger IGENERAL = java.math.BigInteger.valueOf(0);

	public static final java.math.BigInteger IOVERLAP = java.math.BigInteger.valueOf(1);

	public static final java.math.BigInteger IFILTER = java.math.BigInteger.valueOf(2);

	public java.math.BigInteger value;

	/**
	 * Writes only value; nothing here limits it to the three constants, so any BigInteger value is
	 * passed to the encoder.
	 */
	public void serialize(final Encoder enc) throws FStruException {
		enc.serializeInteger(value);
	}

	/**
	 * Replaces value with whatever integer the decoder returns, which is not limited to 0, 1 or 2
	 * either.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		value = dec.deserializeInteger();
	}

	public AsnEmsIfSetDynamicViewAttrReqInt() {
		super();
	}

	/**
	 * Stores the given reference directly; for example, passing IOVERLAP gives a wrapper whose
	 * value is 1.
	 */
	public AsnEmsIfSetDynamicViewAttrReqInt(final java.math.BigInteger other) {
		super();
		value = other;
	}

	public AsnEmsIfSetDynamicViewAttrReqInt(final AsnEmsIfSetDynamicViewAttrReqInt other) {
		super();
		copy(other);
	}

}
