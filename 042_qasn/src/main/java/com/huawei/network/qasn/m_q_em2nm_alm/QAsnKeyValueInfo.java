/*
 * Holds a name/value pair of octet strings, encoded as a two-field sequence. serialize and
 * deserialize handle strName and then strValue in the same order, and print and toString render
 * the pair in the same indented text form as the other structures.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnKeyValueInfo implements FStruct {
	public byte[] strName;

	public byte[] strValue;


	public QAsnKeyValueInfo() {
		super();
	}
	/**
	 * Copies both arrays into new arrays, so the copy shares no bytes with arg. Both fields of arg
	 * must be non-null.
	 */
	public QAsnKeyValueInfo(QAsnKeyValueInfo arg) {
		super();
		this.strName = new byte[arg.strName.length];
		System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
		this.strValue = new byte[arg.strValue.length];
		System.arraycopy(arg.strValue, 0, this.strValue, 0, arg.strValue.length);
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.strName);
		enc.serializeOctetString(this.strValue);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.strName = dec.deserializeOctetString();
		this.strValue = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}
	/**
	 * strValue, as the last field, ends with a bare newline instead of a comma, and the closing
	 * brace is printed with no newline after it.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strName = ");
		os.print(FStruFormat.convertToString(this.strName));
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strValue = ");
		os.print(FStruFormat.convertToString(this.strValue));
		os.println();

		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os){
		this.print(os,0);
	}

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
