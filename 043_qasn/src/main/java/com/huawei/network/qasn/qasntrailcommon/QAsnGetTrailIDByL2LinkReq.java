/*
 * Holds a request of a port-pair list and a big-integer user ID, encoded as one sequence with the
 * list first and decoded in that order. iUserID has no default, so it stays null until it is set
 * or decoded. print and toString render both fields as indented text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailIDByL2LinkReq
implements FStruct {

	public QAsnPortPairList lstPortPair = new QAsnPortPairList();
	public BigInteger iUserID;

	public QAsnGetTrailIDByL2LinkReq() {
	}

	public QAsnGetTrailIDByL2LinkReq(QAsnGetTrailIDByL2LinkReq arg) {
		this.lstPortPair = new QAsnPortPairList ( arg.lstPortPair );
		this.iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.lstPortPair.serialize(enc);
		// The BigInteger is passed to the encoder unchanged, with no int conversion.
		enc.serializeInteger(this.iUserID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.lstPortPair.deserialize(dec);
		this.iUserID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstPortPair = ");
		this.lstPortPair.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("iUserID = ");
		// Requires iUserID to be non-null, since toString is called on it.
		os.print(this.iUserID.toString());
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// Captures the print(os, 0) output in memory; closing the stream flushes it before the
		// bytes become a string in the platform's default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
