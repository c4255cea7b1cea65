/*
 * Carries two integer identifiers, a nested BFD attribute structure and an integer operation mask,
 * encoded as one sequence in that field order. The nested structure writes itself with its own
 * serialize between the leading integers and the mask. deserialize follows the identical order and
 * decodes the nested structure into the object already held. If either method changes order alone,
 * fields are mismatched on a round trip. print mirrors the same order, with the nested block
 * indented two more spaces.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnNEPwBFDAttr implements FStruct {
	public QAsnSdnNEPwBFDAttr() {
		super();
	}

	public QAsnSdnNEPwBFDAttr(QAsnSdnNEPwBFDAttr arg) {
		super();
		iNEID = arg.iNEID;
		iPwXcOID = arg.iPwXcOID;
		// Builds a separate nested attribute object from arg's rather than sharing the reference.
		oPwBFDAttr = new QAsnSdnPwBFDAttr(arg.oPwBFDAttr);
		iOperMask = arg.iOperMask;
	}

	public int iNEID = -1;

	public int iPwXcOID = -1;

	public QAsnSdnPwBFDAttr oPwBFDAttr = new QAsnSdnPwBFDAttr();

	/**
	 * Like the identifiers, the mask stays -1 unless it is set or decoded from a non-null value.
	 */
	public int iOperMask = -1;

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iNEID));
		enc.serializeInteger(BigInteger.valueOf(iPwXcOID));
		oPwBFDAttr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iOperMask));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iNEID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iPwXcOID = bi.intValue();
		// The nested structure is decoded after iPwXcOID and before iOperMask, matching where
		// serialize wrote it.
		oPwBFDAttr.deserialize(dec);
		bi = dec.deserializeInteger();
		if (null != bi)
			iOperMask = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iNEID");
		os.print(" = ");
		os.print(iNEID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iPwXcOID");
		os.print(" = ");
		os.print(iPwXcOID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("oPwBFDAttr");
		os.print(" = ");
		oPwBFDAttr.print(os, indent + 2);
		// A comma follows the nested block because iOperMask still comes after it.
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iOperMask");
		os.print(" = ");
		os.print(iOperMask);
		os.println();
		for (ii = 0; ii < indent; ++ii)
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
