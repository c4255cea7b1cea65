/*
 * Holds one record of four required ints and one optional byte array, converts it to and from an
 * encoded SEQUENCE, and renders it as text for print and toString. serialize and deserialize walk
 * the fields in the same fixed order. poAreaID is the only field that may be absent, and it is
 * encoded under an implicit tag built from (2, 0).
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnISISOSPFTEInfo implements FStruct {
	public int neID = -1;
	public int iType = -1;
	public int iProcessID = -1;
	// OPTIONAL
	public byte[] poAreaID = null;
	/**
	 * Required ints start at -1, and deserialize keeps that value when the decoder yields a null
	 * integer.
	 */
	public int enableTE = -1;

	public QAsnISISOSPFTEInfo() {
	}

	/**
	 * Copies field by field. poAreaID gets a fresh array when present and stays null otherwise.
	 */
	public QAsnISISOSPFTEInfo(QAsnISISOSPFTEInfo arg) {
		neID = arg.neID;
		iType = arg.iType;
		iProcessID = arg.iProcessID;
		if (arg.poAreaID != null) {
			poAreaID = new byte[arg.poAreaID.length];
			System.arraycopy(arg.poAreaID, 0, poAreaID, 0, arg.poAreaID.length);
		}
		enableTE = arg.enableTE;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(BigInteger.valueOf(iType));
		enc.serializeInteger(BigInteger.valueOf(iProcessID));
		// Written only when non-null. setNextImplicit must come right before the octet string so
		// that the tag lands on it.
		if (poAreaID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poAreaID);
		}
		enc.serializeInteger(BigInteger.valueOf(enableTE));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger neIDValue = dec.deserializeInteger();
		if(null != neIDValue)
			neID = neIDValue.intValue();
		BigInteger iTypeValue = dec.deserializeInteger();
		if(null != iTypeValue)
			iType = iTypeValue.intValue();
		BigInteger iProcessIDValue = dec.deserializeInteger();
		if(null != iProcessIDValue)
			iProcessID = iProcessIDValue.intValue();
		// Read only when isNextOptional returns false for tag (2, 0). Otherwise poAreaID keeps its
		// prior value and decoding moves straight on to enableTE.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poAreaID = dec.deserializeOctetString();
		}
		BigInteger enableTEValue = dec.deserializeInteger();
		if(null != enableTEValue)
			enableTE = enableTEValue.intValue();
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
		os.print("iType = ");
		os.print(iType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iProcessID = ");
		os.print(iProcessID);
		os.println(',');
		if (poAreaID != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poAreaID = ");
			os.print(FStruFormat.convertToString(poAreaID));
			os.println(',');
		}
		// enableTE is required and always last, so its line alone ends without a comma.
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("enableTE = ");
		os.print(enableTE);
		os.println();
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
