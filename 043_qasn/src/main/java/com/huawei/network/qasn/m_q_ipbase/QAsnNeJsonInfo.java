/*
 * Holds a device number, a name and a JSON payload as raw bytes, and converts them to and from an
 * encoded SEQUENCE in the order number, name, payload. serialize and deserialize must keep that
 * order in step. print writes an indented dump and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeJsonInfo implements FStruct {
	public BigInteger iDevID;
	public byte[] strName;
	public byte[] strJson;

	public QAsnNeJsonInfo() {
	}
	
	/**
	 * The BigInteger is shared, which is harmless since BigInteger is immutable; both byte arrays
	 * are copied into new arrays and must be non-null.
	 */
	public QAsnNeJsonInfo(QAsnNeJsonInfo arg) {
		iDevID = arg.iDevID;
		strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
		strJson = new byte[arg.strJson.length];
		System.arraycopy(arg.strJson, 0, this.strJson, 0, arg.strJson.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// iDevID is written as an arbitrary-size integer, so no int or long range applies to it.
		enc.serializeInteger(this.iDevID);
		enc.serializeOctetString(this.strName);
		enc.serializeOctetString(this.strJson);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
        // The decoded integer replaces iDevID as is, with no range check.
        this.iDevID = dec.deserializeInteger();
		this.strName = dec.deserializeOctetString();
		this.strJson = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("iDevID = ");
		// iDevID must be set before printing, as toString is called on it directly.
		os.print(this.iDevID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(this.strName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strJson = ");
		os.print(FStruFormat.convertToString(this.strJson));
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
