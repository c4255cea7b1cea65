/*
 * Holds a flat record of int and byte-array fields plus a nested QAsnSdnPolicyKey, and converts it
 * to and from a SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize walk the
 * fields in the same fixed order, with the nested key handled between iExp and iEnable, so the two
 * methods must always be changed together. The nested key is created by the constructors and
 * reused by deserialize, which fills it rather than replacing it. print renders the record as
 * indented text, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwQosInfo implements FStruct {
	/**
	 * Each int field starts at -1 and keeps its current value through deserialize whenever the
	 * decoder returns null for its slot, so on a fresh object -1 means no value was decoded.
	 */
	public	int iNEID	= -1;
	/**
	 * Byte-array fields stay null until set by the caller or by deserialize, which stores whatever
	 * the decoder returns.
	 */
	public	byte[] strProfileName;
	public	int iLocation	= -1;
	public	byte[] strCir;
	public	byte[] strPir;
	public	byte[] strCbs;
	public	byte[] strPbs;
	public	int iLspMode	= -1;
	public	int iExp	= -1;
	/**
	 * Both constructors create this key, and serialize, deserialize and print call through it
	 * without a null check.
	 */
	public	QAsnSdnPolicyKey oPwQosPcyKey;
	public	int iEnable	= -1;
	public	int iQosType	= -1;
	public	int iAttachOID	= -1;
	public	int iOperBit	= -1;
	public	int iPlcyOperBit	= -1;

	public QAsnSdnPwQosInfo() {
		this.oPwQosPcyKey	= new QAsnSdnPolicyKey();
	}

	/**
	 * Deep copy: each byte array gets a fresh array and the key is copied through its own copy
	 * constructor, so later edits to arg's arrays do not reach this object. All five arrays in arg
	 * must be non-null, because their lengths are read.
	 */
	public QAsnSdnPwQosInfo(QAsnSdnPwQosInfo arg) {
		this.iNEID	= arg.iNEID;
		this.strProfileName	= new byte[arg.strProfileName.length];
		System.arraycopy(arg.strProfileName, 0, this.strProfileName, 0, arg.strProfileName.length);
		this.iLocation	= arg.iLocation;
		this.strCir	= new byte[arg.strCir.length];
		System.arraycopy(arg.strCir, 0, this.strCir, 0, arg.strCir.length);
		this.strPir	= new byte[arg.strPir.length];
		System.arraycopy(arg.strPir, 0, this.strPir, 0, arg.strPir.length);
		this.strCbs	= new byte[arg.strCbs.length];
		System.arraycopy(arg.strCbs, 0, this.strCbs, 0, arg.strCbs.length);
		this.strPbs	= new byte[arg.strPbs.length];
		System.arraycopy(arg.strPbs, 0, this.strPbs, 0, arg.strPbs.length);
		this.iLspMode	= arg.iLspMode;
		this.iExp	= arg.iExp;
		this.oPwQosPcyKey	= new QAsnSdnPolicyKey(arg.oPwQosPcyKey);
		this.iEnable	= arg.iEnable;
		this.iQosType	= arg.iQosType;
		this.iAttachOID	= arg.iAttachOID;
		this.iOperBit	= arg.iOperBit;
		this.iPlcyOperBit	= arg.iPlcyOperBit;
	}

	/**
	 * Writes the fields in declaration order inside one SEQUENCE opened here and closed by
	 * finishedBy with the same number; each int is widened to BigInteger, so an unset field goes
	 * out as the negative integer -1.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(iNEID));
		enc.serializeOctetString(strProfileName);
		enc.serializeInteger(java.math.BigInteger.valueOf(iLocation));
		enc.serializeOctetString(strCir);
		enc.serializeOctetString(strPir);
		enc.serializeOctetString(strCbs);
		enc.serializeOctetString(strPbs);
		enc.serializeInteger(java.math.BigInteger.valueOf(iLspMode));
		enc.serializeInteger(java.math.BigInteger.valueOf(iExp));
		oPwQosPcyKey.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iEnable));
		enc.serializeInteger(java.math.BigInteger.valueOf(iQosType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iAttachOID));
		enc.serializeInteger(java.math.BigInteger.valueOf(iOperBit));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPlcyOperBit));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reads must follow exactly the order serialize writes, because the decoder hands back
		// values by position, not by name.
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		// A null result leaves the field untouched rather than resetting it; intValue keeps only
		// the low 32 bits, so a decoded 4294967297 (2^32 + 1) would be stored as 1.
		if ( null != bi) {
			iNEID	= bi.intValue();
		}
		strProfileName	= dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iLocation	= bi.intValue();
		}
		strCir	= dec.deserializeOctetString();
		strPir	= dec.deserializeOctetString();
		strCbs	= dec.deserializeOctetString();
		strPbs	= dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iLspMode	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iExp	= bi.intValue();
		}
		// Fills the existing key in place, so the key must already exist, as both constructors
		// ensure.
		oPwQosPcyKey.deserialize(dec);
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iEnable	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iQosType	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iAttachOID	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iOperBit	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPlcyOperBit	= bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		// With indent 0, each field line starts with two spaces and ends with a comma except the
		// last, and the closing brace lands at column 0 with no trailing newline.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iNEID = ");
		os.print(iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strProfileName = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strProfileName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iLocation = ");
		os.print(iLocation);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strCir = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strCir));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strPir = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strPir));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strCbs = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strCbs));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strPbs = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strPbs));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iLspMode = ");
		os.print(iLspMode);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iExp = ");
		os.print(iExp);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("oPwQosPcyKey = ");
		// The key is given indent + 2, one level deeper than this record, so its inner lines nest
		// under this field.
		oPwQosPcyKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iEnable = ");
		os.print(iEnable);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iQosType = ");
		os.print(iQosType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iAttachOID = ");
		os.print(iAttachOID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperBit = ");
		os.print(iOperBit);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPlcyOperBit = ");
		os.print(iPlcyOperBit);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders through print into an in-memory stream; baos.toString turns the bytes back into text
	 * with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
