/*
 * Encodes and decodes a request of three integers, neID, iVlanID and iUserID, followed by an
 * optional Integer poBestEffort, all as one sequence through the fstru Encoder and Decoder. The
 * three integers are always present and appear in this order. poBestEffort is written under an
 * implicit tag built from (2, 0) only when it is non-null, and it is read back only when the
 * decoder reports it present. print and toString show it only when it is set.
 */
package com.huawei.network.qasn.m_q_interface_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnGetPtpByVlanReq implements FStruct {

	public int neID = -1;
	public int iVlanID = -1;
	public int iUserID = -1;
	/**
	 * Null means the value is left out of the encoding and out of the printed form.
	 */
	public /* OPTIONAL */Integer poBestEffort = null;

	public QAsnGetPtpByVlanReq() {
	}

	public QAsnGetPtpByVlanReq(QAsnGetPtpByVlanReq arg) {
		this.neID = arg.neID;
		this.iVlanID = arg.iVlanID;
		this.iUserID = arg.iUserID;
		// An Integer cannot be changed, so sharing the reference still gives an independent copy.
		if (arg.poBestEffort != null)
			this.poBestEffort = arg.poBestEffort;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(iVlanID));
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		if (poBestEffort != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			// Written under an implicit tag from (2, 0), which deserialize sets again before it
			// reads this value.
			enc.serializeInteger(BigInteger.valueOf(poBestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iVlanID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first so that a field found present always ends up non-null, even when the
			// decoder returns no integer. A decoded 7 then replaces the 0 with 7.
			poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				poBestEffort = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iVlanID = ");
		os.print(iVlanID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
