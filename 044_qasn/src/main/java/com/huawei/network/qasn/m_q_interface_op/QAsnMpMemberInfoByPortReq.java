/*
 * Carries two integers, iUserID and neID, and one resource identifier, portIndex, and encodes or
 * decodes them in that order as one sequence with the fstru Encoder and Decoder. The identifier
 * serializes and deserializes itself on the same encoder or decoder, between the integers and the
 * closing call to finishedBy. print and toString give an indented text form.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnMpMemberInfoByPortReq implements FStruct {

	public int iUserID = -1;
	/**
	 * Like iUserID, this stays -1 unless it is set or decoded to a non-null integer.
	 */
	public int neID = -1;
	public QAsnUniResID portIndex = new QAsnUniResID();

	public QAsnMpMemberInfoByPortReq() {
	}

	public QAsnMpMemberInfoByPortReq(QAsnMpMemberInfoByPortReq arg) {
		this.iUserID = arg.iUserID;
		this.neID = arg.neID;
		// The identifier is copied through its copy constructor rather than shared.
		this.portIndex = new QAsnUniResID(arg.portIndex);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(neID));
		portIndex.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		// The identifier must be read after the two integers, matching the write order in
		// serialize.
		portIndex.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portIndex = ");
		// The nested identifier prints at indent + 2, and the newline after it is written by this
		// method.
		portIndex.print(os, indent + 2);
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
