/*
 * Holds four int fields and turns them into an encoded sequence and back through the fstru Encoder
 * and Decoder, and can also print them as indented text. serialize opens a sequence, writes
 * userID, neID, serviceID and desIP as integers in that order, then closes the sequence with the
 * marker it was given. deserialize reads the same four values in the same order, so the two field
 * lists must always change together. print renders the fields, and toString returns print's output
 * as a String.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnPingStopReq implements FStruct {
	/**
	 * Each field starts at -1 and keeps its value through deserialize when the decoder yields null
	 * for it.
	 */
	public int userID =  -1;
	public int neID =  -1;
	public int serviceID =  -1;
	public int desIP =  -1;

	public QAsnBgpMplsVpnPingStopReq() {
	}

	public QAsnBgpMplsVpnPingStopReq(QAsnBgpMplsVpnPingStopReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.serviceID = arg.serviceID;
		this.desIP = arg.desIP;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = -1;
		// The returned number identifies this sequence and is passed back to finishedBy once the
		// last field is written.
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		enc.serializeInteger(BigInteger.valueOf(this.serviceID));
		enc.serializeInteger(BigInteger.valueOf(this.desIP));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = -1;
		seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			// intValue keeps only the low 32 bits, so a decoded value outside the int range, such
			// as 2^32 + 5, becomes 5.
			this.userID = userIDValue.intValue();
		}
		BigInteger neIDValue = dec.deserializeInteger();
		if (null != neIDValue) {
			this.neID = neIDValue.intValue();
		}
		BigInteger serviceIDValue = dec.deserializeInteger();
		if (null != serviceIDValue) {
			this.serviceID = serviceIDValue.intValue();
		}
		BigInteger desIPValue = dec.deserializeInteger();
		if (null != desIPValue) {
			this.desIP = desIPValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace stays on the current line because the caller has already printed the
	 * label. With indent 0 each field comes out as "  userID = -1,", two spaces deeper than the
	 * brace. No newline follows the closing brace, so an enclosing print can add ',' or a line
	 * break after it.
	 */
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
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceID = ");
		os.print(this.serviceID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("desIP = ");
		os.print(this.desIP);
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
