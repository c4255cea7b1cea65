/*
 * Holds a report of JSON device entries and a task flag, and converts it to and from an encoded
 * SEQUENCE with the list first and the flag second. The flag here is always written and read, so
 * it must be set before serialize or the copy constructor is used. print gives an indented dump
 * and toString returns it as text.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeJsonRpt implements FStruct {
	public QAsnNeJsonInfoList lstNeJson = new QAsnNeJsonInfoList();
	public byte[] strTaskFlag;

	public QAsnNeJsonRpt() {
	}
	
	public QAsnNeJsonRpt(QAsnNeJsonRpt arg) {
		lstNeJson = new QAsnNeJsonInfoList(arg.lstNeJson);
		// arg.strTaskFlag must be non-null; it is copied into a new array, while the list copy
		// shares its entries.
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, this.strTaskFlag, 0, arg.strTaskFlag.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.lstNeJson.serialize(enc);
		enc.serializeOctetString(this.strTaskFlag);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.lstNeJson.deserialize(dec);
		this.strTaskFlag = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("lstNeJson = ");
		// The nested list is printed at indent + 2, so its entries sit two spaces deeper than
		// these fields.
		this.lstNeJson.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(this.strTaskFlag));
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
