/*
 * Represents a request of an int user ID followed by a QAsnVirtualFiberSrcSnkTPList, encoded as
 * one sequence in that order and decoded the same way. The user ID crosses the wire as a
 * BigInteger and is narrowed back with intValue, while the list encodes and decodes itself in
 * place. print and toString show both fields as indented text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetTrailByVirtualFiberReq
implements FStruct {

	/**
	 * Kept at -1 when the decoder returns no integer.
	 */
	public int userID = -1;
	public QAsnVirtualFiberSrcSnkTPList vfiberList = new QAsnVirtualFiberSrcSnkTPList();

	public QAsnGetTrailByVirtualFiberReq() {
	}

	public QAsnGetTrailByVirtualFiberReq(QAsnGetTrailByVirtualFiberReq arg) {
		this.userID = arg.userID;
		// Copies the list through its copy constructor rather than sharing it.
		this.vfiberList = new QAsnVirtualFiberSrcSnkTPList ( arg.vfiberList );
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.vfiberList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )
			this.userID = bi.intValue();
		this.vfiberList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("vfiberList = ");
		this.vfiberList.print(os, indent + 2);
		// The last field ends with a bare newline, not a comma, before the closing brace at the
		// caller's indent.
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
