/*
 * Pairs a userID with a nested key list and converts both into one encoded sequence and back.
 * serialize writes userID as an integer and then lets serviceKeyList encode itself before the
 * sequence is closed with its marker. deserialize reads them in the same order into the list
 * object it already holds. print shows the list one indent level deeper than the int field.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnQueryTnlReq implements FStruct {
	public int userID =  -1;
	public QAsnBgpMplsVpnKeyList serviceKeyList = null;

	/**
	 * The list is created here so that serialize, deserialize and print can call it without a null
	 * check. The copy constructor likewise builds a new list object from arg's list instead of
	 * reusing it.
	 */
	public QAsnBgpMplsVpnQueryTnlReq() {
		this.serviceKeyList = new QAsnBgpMplsVpnKeyList();
	}

	public QAsnBgpMplsVpnQueryTnlReq(QAsnBgpMplsVpnQueryTnlReq arg) {
		this.userID = arg.userID;
		this.serviceKeyList = new QAsnBgpMplsVpnKeyList(arg.serviceKeyList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.serviceKeyList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			this.userID = userIDValue.intValue();
		}
		this.serviceKeyList.deserialize(dec);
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
		// serviceKeyList is the last field, so a plain newline follows its closing brace where
		// earlier fields use println(',').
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
