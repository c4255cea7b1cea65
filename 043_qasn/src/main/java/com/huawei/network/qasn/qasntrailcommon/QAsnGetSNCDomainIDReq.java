/*
 * Wraps one byte array as a single-field sequence that serialize encodes as an octet string and
 * deserialize reads back; print shows the bytes through FStruFormat, and toString captures that
 * text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetSNCDomainIDReq
implements FStruct {

	public byte[] sncID;

	public QAsnGetSNCDomainIDReq() {
	}

	public QAsnGetSNCDomainIDReq(QAsnGetSNCDomainIDReq arg) {
		// Makes an independent copy of the bytes, so arg.sncID must be non-null; later changes to
		// either array do not reach the other.
		this.sncID = new byte[arg.sncID.length];
		System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.sncID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Replaces the field with the decoder's array rather than filling the old one.
		this.sncID = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("sncID = ");
		os.print(FStruFormat.convertToString(this.sncID));
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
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
