/*
 * Holds ten int attributes and converts them to and from a SEQUENCE of integers through the fstru
 * Encoder and Decoder. serialize and deserialize visit the fields in declaration order, and that
 * order is the only thing pairing a written integer with its field. Adding, removing or moving a
 * field therefore means changing both methods and print together. print writes one field per line
 * at indent plus two, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwSvcAttr implements FStruct {
	/**
	 * Every field starts at -1 and keeps it through deserialize when the decoder returns no
	 * integer for its position.
	 */
	public	int iCastType	= -1;
	public	int iPipeType	= -1;
	public	int iVcGroupID	= -1;
	public	int iPwCtrlWord	= -1;
	public	int iPwChannelType	= -1;
	public	int iPwVccv	= -1;
	public	int iMtu	= -1;
	public	int iCWTransparent	= -1;
	public	int iPwTtl	= -1;
	public	int iCespohen	= -1;

	public QAsnSdnPwSvcAttr() {
	}

	/**
	 * All fields are primitives, so the copy shares nothing with arg.
	 */
	public QAsnSdnPwSvcAttr(QAsnSdnPwSvcAttr arg) {
		this.iCastType	= arg.iCastType;
		this.iPipeType	= arg.iPipeType;
		this.iVcGroupID	= arg.iVcGroupID;
		this.iPwCtrlWord	= arg.iPwCtrlWord;
		this.iPwChannelType	= arg.iPwChannelType;
		this.iPwVccv	= arg.iPwVccv;
		this.iMtu	= arg.iMtu;
		this.iCWTransparent	= arg.iCWTransparent;
		this.iPwTtl	= arg.iPwTtl;
		this.iCespohen	= arg.iCespohen;
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed back to finishedBy to close this same SEQUENCE.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(iCastType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPipeType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iVcGroupID));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPwCtrlWord));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPwChannelType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPwVccv));
		enc.serializeInteger(java.math.BigInteger.valueOf(iMtu));
		enc.serializeInteger(java.math.BigInteger.valueOf(iCWTransparent));
		enc.serializeInteger(java.math.BigInteger.valueOf(iPwTtl));
		enc.serializeInteger(java.math.BigInteger.valueOf(iCespohen));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Each slot is read even when it comes back null, so later fields stay aligned; a null
		// leaves the field as it was, and intValue keeps only the low 32 bits of a larger value.
		java.math.BigInteger bi = dec.deserializeInteger();
		if ( null != bi) {
			iCastType	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPipeType	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iVcGroupID	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPwCtrlWord	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPwChannelType	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPwVccv	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iMtu	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iCWTransparent	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iPwTtl	= bi.intValue();
		}
		bi = dec.deserializeInteger();
		if ( null != bi) {
			iCespohen	= bi.intValue();
		}
		// Matches the deserializeSequence call at the top, using the same sequence number.
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		// For indent 4, each field line gets six leading spaces and the closing brace four; the
		// last field has no comma and no newline follows the brace, so the caller decides what
		// comes next.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iCastType = ");
		os.print(iCastType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPipeType = ");
		os.print(iPipeType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iVcGroupID = ");
		os.print(iVcGroupID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPwCtrlWord = ");
		os.print(iPwCtrlWord);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPwChannelType = ");
		os.print(iPwChannelType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPwVccv = ");
		os.print(iPwVccv);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iMtu = ");
		os.print(iMtu);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iCWTransparent = ");
		os.print(iCWTransparent);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iPwTtl = ");
		os.print(iPwTtl);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iCespohen = ");
		os.print(iCespohen);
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
	 * The captured bytes are turned back into text with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
