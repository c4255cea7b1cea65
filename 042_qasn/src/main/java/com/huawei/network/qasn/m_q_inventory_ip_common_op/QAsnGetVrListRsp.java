/*
 * Response holding an error-info result and the VR lists of each NE. The constructor creates both
 * members, and deserialize then fills those same objects in place. serialize and deserialize must
 * visit the members in matching order so that both ends agree. print renders the structure as
 * indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeVrInfoList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Answer to a VR list request: the result, then the VRs per NE, encoded as one SEQUENCE in this
 * field order.
 */
public class QAsnGetVrListRsp implements FStruct {

	public QAsnErrInfoReturn result; // mandatory
	public QAsnNeVrInfoList lstNeVrInfo; // mandatory

	public QAsnGetVrListRsp() {
		this.result = new QAsnErrInfoReturn();
		this.lstNeVrInfo = new QAsnNeVrInfoList();
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number from serializeSequence goes back to finishedBy to close this SEQUENCE; a null
		// member throws NullPointerException after the sequence is opened.
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		this.lstNeVrInfo.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.lstNeVrInfo.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace is written where the caller's cursor stands; only the member lines and the
	 * closing brace are indented.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstNeVrInfo = ");
		this.lstNeVrInfo.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// The buffer is decoded with the platform default charset, which is the same charset the
		// PrintStream wrote with.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
