/*
 * Carries a delete request with userID, emsID and a mandatory QAsnTrafficDescriptorIndex, and
 * moves it through the fstru Encoder and Decoder as one sequence with no optional fields.
 * serialize and deserialize visit the fields in the same order between opening the sequence and
 * calling finishedBy. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnTrafficDescriptorIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDelTrafficDescriptorReq implements FStruct {
	/**
	 * Both IDs keep -1 when the decoder returns null for them.
	 */
	public int userID = -1;
	public int emsID = -1;
	public QAsnTrafficDescriptorIndex tdIndex = new QAsnTrafficDescriptorIndex();

	public QAsnDelTrafficDescriptorReq() {
	}

	/**
	 * The index is rebuilt through its copy constructor, so the two requests hold separate index
	 * objects.
	 */
	public QAsnDelTrafficDescriptorReq(QAsnDelTrafficDescriptorReq arg) {
		userID = arg.userID;
		emsID = arg.emsID;
		tdIndex = new QAsnTrafficDescriptorIndex(arg.tdIndex);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The integers have no tags, so their order must match deserialize.
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(BigInteger.valueOf(emsID));
		tdIndex.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue) {
			// intValue keeps only the low 32 bits of the decoded value.
			userID = userIdValue.intValue();
		}
		BigInteger emsIdValue = dec.deserializeInteger();
		if (null != emsIdValue) {
			emsID = emsIdValue.intValue();
		}
		// Fills the existing tdIndex in place; the index always follows the two integers.
		tdIndex.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("emsID = ");
		os.print(emsID);
		os.println(',');
		// The nested index prints with indent + 2, so with indent 0 its contents line up under the
		// field name.
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tdIndex = ");
		tdIndex.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
