/*
 * Describes one service entry of a network element: an int neID, a BigInteger srvType and a nested
 * QAsnNVSList of details. All three are encoded as one SEQUENCE in that order. The nested list is
 * created in the default constructor, so deserialize can fill the existing object in place instead
 * of replacing it. print delegates the nested list to its own print, which is indented two spaces
 * deeper.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNESrvInfo implements FStruct {

	public int neID;


	public BigInteger srvType;


	public QAsnNVSList srvDetailInfo;

	public QAsnNESrvInfo() {
		// -1 marks neID as unset, and it stays -1 if the decoder yields null for it.
		neID = -1;
		srvDetailInfo = new QAsnNVSList();
	}

	public QAsnNESrvInfo(QAsnNESrvInfo init_arg) {
		neID = init_arg.neID;
		srvType = init_arg.srvType;
		// The detail list is copied through QAsnNVSList's copy constructor rather than shared by
		// reference.
		srvDetailInfo = new QAsnNVSList(init_arg.srvDetailInfo);
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		// neID is widened to BigInteger here, and on decoding it is narrowed back with intValue,
		// which keeps only the low 32 bits.
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.serializeInteger(srvType);
		srvDetailInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			neID = bi.intValue();
		srvType = dec.deserializeInteger();
		// The nested list decodes itself from the same decoder position. This must happen after
		// srvType and before finishedBy, so the order matches serialize.
		srvDetailInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvType = ");
		// srvType must be non-null, because toString is called on it directly.
		os.print(srvType.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("srvDetailInfo = ");
		srvDetailInfo.print(os, indent + 2);
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
