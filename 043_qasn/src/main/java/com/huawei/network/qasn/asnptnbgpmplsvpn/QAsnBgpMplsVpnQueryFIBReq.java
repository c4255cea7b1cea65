/*
 * Carries a userID int and two nested structures, a key list and a route condition, and encodes,
 * decodes and prints them as one sequence. serialize writes userID and then hands the encoder to
 * serviceKeyList and to condition, and each writes its own encoding inside this sequence.
 * deserialize reads the values back in the same order into the nested objects already held. print
 * passes indent + 2 to the nested prints so that their lines sit one level deeper.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnQueryFIBReq implements FStruct {
	public int userID =  -1;
	public QAsnBgpMplsVpnKeyList serviceKeyList = null;
	public QAsnBgpMplsRouteCondition condition = null;

	/**
	 * The nested objects are created here because serialize, deserialize and print call them
	 * without null checks. Setting either field to null makes those calls throw
	 * NullPointerException.
	 */
	public QAsnBgpMplsVpnQueryFIBReq() {
		this.serviceKeyList = new QAsnBgpMplsVpnKeyList();
		this.condition = new QAsnBgpMplsRouteCondition();
	}

	public QAsnBgpMplsVpnQueryFIBReq(QAsnBgpMplsVpnQueryFIBReq arg) {
		this.userID = arg.userID;
		this.serviceKeyList = new QAsnBgpMplsVpnKeyList(arg.serviceKeyList);
		this.condition = new QAsnBgpMplsRouteCondition(arg.condition);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.serviceKeyList.serialize(enc);
		this.condition.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			this.userID = userIDValue.intValue();
		}
		// userID, serviceKeyList and condition must be decoded in this order, the same order
		// serialize writes them.
		this.serviceKeyList.deserialize(dec);
		this.condition.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceKeyList = ");
		this.serviceKeyList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("condition = ");
		this.condition.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
