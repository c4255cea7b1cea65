/*
 * Encodes and decodes a PW trail modification request. It is a sequence of a trail list followed
 * by an integer user ID. serialize and deserialize keep that list-then-integer order, and each
 * closes the sequence with finishedBy on the number its opening call returned. print and toString
 * give an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPWTrailList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPWTrailReq implements FStruct {
	public QAsnPWTrailList lstPWTrail = new QAsnPWTrailList();
	/**
	 * -1 marks an unset ID but is still encoded. Decoding overwrites it only when an integer is
	 * returned.
	 */
	public int iUserID = -1;

	public QAsnModifyPWTrailReq() {
	}

	public QAsnModifyPWTrailReq(
		QAsnModifyPWTrailReq arg) {

		lstPWTrail = new QAsnPWTrailList(arg.lstPWTrail);

		iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		lstPWTrail.serialize(enc);

		// The int is wrapped in a BigInteger because serializeInteger takes one. The default goes
		// out as -1.
		enc.serializeInteger(BigInteger.valueOf(iUserID));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		lstPWTrail.deserialize(dec);

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			// intValue keeps the low 32 bits, so a value of 2^32 + 9 is read as 9.
			iUserID = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPWTrail = ");
		lstPWTrail.print(os, indent + 2);
		// The list line ends with a comma because iUserID follows it. The last field ends with a
		// plain newline.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
