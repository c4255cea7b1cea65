package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Rows from ASN.1:
 *     AsnMapIfCreateNodeByIDResp:	SEQUENCE
 */
@Deprecated
@SuppressWarnings("unused")
public class AsnMapIfCreateNodeByIDResp implements FStruct {

	/**
	 * iReturnCode is explicitly set to 0 here, the same value an int field gets by default.
	 */
	public AsnMapIfCreateNodeByIDResp() {
		this.iReturnCode = 0;
	}

	/** Constructor that makes a copy of another object */
	public AsnMapIfCreateNodeByIDResp(AsnMapIfCreateNodeByIDResp obj) {
		this.iReturnCode = obj.iReturnCode;
	}

	/** Serialization of whole SEQUENCE */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		// A one-field SEQUENCE; the int goes out as an ASN.1 INTEGER.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.iReturnCode);
		enc.finishedBy(seq_nr);
	}

	/** Deserialization of whole SEQUENCE */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		// deserializeIntegerAsInt returns the decoded INTEGER as an int.
		seq_nr = dec.deserializeSequence();

		this.iReturnCode = dec.deserializeIntegerAsInt();

		dec.finishedBy(seq_nr);
	}

	/** Type INTEGER */
	public int iReturnCode;
}
