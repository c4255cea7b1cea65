/*
 * Holds one record of two byte arrays, fdn and resName. serialize and deserialize handle the two
 * arrays in that order inside one sequence. print writes both fields through
 * FStruFormat.convertToString, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnResNameAndFdn implements FStruct
{

	public byte[] fdn;
	public byte[] resName;

	public QAsnResNameAndFdn() {
	}
	/**
	 * Both arrays are copied into new arrays, so arg and this copy share no data. Neither array in
	 * arg may be null.
	 */
	public QAsnResNameAndFdn(QAsnResNameAndFdn arg) {
		fdn = new byte[arg.fdn.length];
		System.arraycopy(arg.fdn, 0, fdn, 0, arg.fdn.length);
		resName = new byte[arg.resName.length];
		System.arraycopy(arg.resName, 0, resName, 0, arg.resName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_nr = enc.serializeSequence();
enc.serializeOctetString(fdn);
enc.serializeOctetString(resName);
 enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fdn before resName to match the order serialize writes them. Swapping either side
	 * would put each array's content into the other field.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		fdn = dec.deserializeOctetString();
		resName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("fdn = ");
		os.print(FStruFormat.convertToString(fdn));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("resName = ");
		os.print(FStruFormat.convertToString(resName));
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
		return (baos.toString());
	}
}
