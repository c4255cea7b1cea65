/*
 * Holds an integer and a byte string, and encodes them as a sequence in that order. deserialize
 * reads them back in the same order. print renders the bytes as text through FStruFormat, and
 * toString returns that printed block.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInstanceBasic implements FStruct {
	public int iNEID = -1;
	/**
	 * This is null until it is set or decoded. The copy constructor reads its length, so copying
	 * an instance that still has null here throws NullPointerException.
	 */
	public byte[] strInstanceName;

	public QAsnInstanceBasic() {
	}

	public QAsnInstanceBasic(QAsnInstanceBasic arg) {
		this.iNEID = arg.iNEID;
		// A new array is filled, so later edits to either object's bytes do not affect the other.
		this.strInstanceName = new byte[arg.strInstanceName.length];
		System.arraycopy(arg.strInstanceName, 0, this.strInstanceName, 0,
				arg.strInstanceName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNEID));
		enc.serializeOctetString(this.strInstanceName);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// The value is assigned only when the decoder returns non-null, so a fresh object keeps
		// -1.
		if (null != bi) {
			this.iNEID = bi.intValue();
		}
		this.strInstanceName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNEID = ");
		os.print(this.iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strInstanceName = ");
		// The bytes are turned into text by FStruFormat rather than printed as an array reference.
		os.print(FStruFormat.convertToString(this.strInstanceName));
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
		return;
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
