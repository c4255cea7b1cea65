/*
 * Carries a user number and a list of small integer link identifiers, converting them to and from
 * an encoded sequence or text. Both parts are mandatory and are written and read in the same
 * order: the integer, then the list.
 */
package com.huawei.network.qasn.asnotndynportres;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQryALCLinkInfoReq implements FStruct {

	/**
	 * -1 is kept when the decoder returns no integer, and it is encoded as -1 if never set.
	 */
	public int userID = -1;
	public QAsnTinyIntList alclinkIDList = new QAsnTinyIntList();

	public QAsnQryALCLinkInfoReq() {}

	public QAsnQryALCLinkInfoReq(QAsnQryALCLinkInfoReq arg) {
		this.userID = arg.userID;
		this.alclinkIDList = new QAsnTinyIntList(arg.alclinkIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf keeps the int's sign, so the default -1 is written as a negative
		// integer.
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.alclinkIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so decoded values beyond the int range wrap
			// around.
			this.userID = bi.intValue();
		}
		this.alclinkIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("alclinkIDList = ");
		this.alclinkIDList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
