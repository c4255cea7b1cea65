/*
 * Holds a request made of a user number and a nested list of element-and-port strings, and turns
 * it into an encoded sequence or reads it back through the fstru Encoder and Decoder. serialize
 * and deserialize handle the two fields in the same order, userID first, so any change to one
 * method must be made to the other. print writes an indented text form, and toString captures that
 * form as a string.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_interface_model.QAsnNEAndPortStringList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnGetPortIndexByStringReq implements FStruct {

	/**
	 * Stays -1 unless it is set or decoded, because a null integer from the decoder leaves it
	 * unchanged.
	 */
	public int userID = -1;
	public QAsnNEAndPortStringList portStringList = new QAsnNEAndPortStringList();

	public QAsnGetPortIndexByStringReq() {
	}

	public QAsnGetPortIndexByStringReq(QAsnGetPortIndexByStringReq arg) {
		this.userID = arg.userID;
		// The nested list is copied through its own copy constructor, so the two requests do not
		// share it.
		this.portStringList = new QAsnNEAndPortStringList(arg.portStringList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed back to finishedBy to close this sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		portStringList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
		if (null != bi)
			userID = bi.intValue();
		portStringList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("portStringList = ");
		portStringList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		// No newline follows the closing brace, so a caller that nests this object writes one
		// itself.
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
