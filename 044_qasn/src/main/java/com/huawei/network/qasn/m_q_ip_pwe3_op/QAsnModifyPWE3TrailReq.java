/*
 * Encodes and decodes a PWE3 trail modification request. Its sequence holds the trail detail list
 * first and the user ID, a BigInteger, second. serialize and deserialize both follow that
 * list-then-integer order, and each closes the sequence with finishedBy on its own returned
 * number. print and toString render the two fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3TrailDetailList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyPWE3TrailReq implements FStruct {
	/*
	 * PWE3电路详细信息列表
	 */
	public QAsnPwe3TrailDetailList  lstPwe3TrailDetail = new QAsnPwe3TrailDetailList();
	
	/**
	 * Has no default, so it stays null until it is set or decoded. The copy constructor shares the
	 * same immutable BigInteger instance.
	 */
	public BigInteger iUserID;

	public QAsnModifyPWE3TrailReq() {
	}

	public QAsnModifyPWE3TrailReq(
		QAsnModifyPWE3TrailReq arg) {

		lstPwe3TrailDetail = new QAsnPwe3TrailDetailList(arg.lstPwe3TrailDetail);

		iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// The list is written before the integer, and deserialize reads them back in this same
		// order.
		lstPwe3TrailDetail.serialize(enc);

		enc.serializeInteger(iUserID);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		lstPwe3TrailDetail.deserialize(dec);

		// The result is assigned directly, so whatever deserializeInteger returns, null included,
		// replaces the previous value.
		iUserID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("lstPwe3TrailDetail = ");
		lstPwe3TrailDetail.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		// PrintStream prints a null iUserID as the text null.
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
