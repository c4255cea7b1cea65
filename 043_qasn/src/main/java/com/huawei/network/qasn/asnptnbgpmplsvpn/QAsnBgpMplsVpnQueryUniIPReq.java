/*
 * Pairs a userID with a nested uni info list and encodes, decodes and prints them as one sequence.
 * serialize writes userID as an integer and then has uniList write itself inside the same
 * sequence. deserialize reads both back in that order into the list object already held. A null
 * decoded userID leaves the field at its previous value, which is -1 on a new object.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnQueryUniIPReq implements FStruct {
	public int userID =  -1;
	public QAsnBgpMplsVpnUniInfoList uniList = null;

	/**
	 * uniList is created here because serialize, deserialize and print call it directly, and a
	 * null list would make them throw NullPointerException.
	 */
	public QAsnBgpMplsVpnQueryUniIPReq() {
		this.uniList = new QAsnBgpMplsVpnUniInfoList();
	}

	public QAsnBgpMplsVpnQueryUniIPReq(QAsnBgpMplsVpnQueryUniIPReq arg) {
		this.userID = arg.userID;
		this.uniList = new QAsnBgpMplsVpnUniInfoList(arg.uniList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.uniList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			this.userID = userIDValue.intValue();
		}
		// userID must be read before uniList, matching the order in which serialize writes them.
		this.uniList.deserialize(dec);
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
		os.print("uniList = ");
		this.uniList.print(os, indent + 2);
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
