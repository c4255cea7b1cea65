/*
 * Holds a request made of an int iUserID and a mandatory lstNeIDAndVrID list, encoded as one
 * SEQUENCE with the integer first and the list second. deserialize reads the fields in that same
 * order. print and toString give the same indented text form used by the sibling types.
 */
package com.huawei.network.qasn.m_q_inventory_ip_common_op;

import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnNeIDAndVrIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetVrListReq implements FStruct {

	public int iUserID;
	public QAsnNeIDAndVrIDList lstNeIDAndVrID; // mandatory

	public QAsnGetVrListReq() {
		// The no-arg constructor sets -1 as the default, and deserialize keeps it when the decoder
		// yields no integer.
		this.iUserID = -1;
		this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList();
	}

	public QAsnGetVrListReq(QAsnGetVrListReq arg) {
		this.iUserID = arg.iUserID;
		this.lstNeIDAndVrID = new QAsnNeIDAndVrIDList(arg.lstNeIDAndVrID);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf widens the int exactly, so negative ids such as the -1 default are
		// encoded as negative integers.
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		this.lstNeIDAndVrID.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves iUserID unchanged. intValue keeps only the low 32 bits, so a
		// decoded value of 2^32 + 5 is stored as 5.
		if (null != bi) {
			this.iUserID = bi.intValue();
		}
		this.lstNeIDAndVrID.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstNeIDAndVrID = ");
		this.lstNeIDAndVrID.print(os, indent + 2);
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
