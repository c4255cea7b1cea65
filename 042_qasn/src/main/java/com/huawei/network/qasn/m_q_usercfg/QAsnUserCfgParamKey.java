/*
 * Identifies one user configuration parameter by three byte strings: a subsystem name, an item
 * name and a file name. They are encoded as one fstru sequence in that order, decoded in the same
 * order, and printed as indented text with each value passed through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_usercfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUserCfgParamKey implements FStruct {

	public byte[] subSystemName;
	public byte[] itemName;
	public byte[] fileName;

	public QAsnUserCfgParamKey() {
	}

	/**
	 * Clones each of the three byte arrays so the copy shares no buffers with arg; a null array in
	 * arg throws NullPointerException.
	 */
	public QAsnUserCfgParamKey(QAsnUserCfgParamKey arg) {
		subSystemName = new byte[arg.subSystemName.length];
		System.arraycopy(arg.subSystemName, 0, subSystemName, 0,
				arg.subSystemName.length);
		itemName = new byte[arg.itemName.length];
		System.arraycopy(arg.itemName, 0, itemName, 0, arg.itemName.length);
		fileName = new byte[arg.fileName.length];
		System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(subSystemName);
		enc.serializeOctetString(itemName);
		enc.serializeOctetString(fileName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Each field is reassigned to the array the decoder returns, in the same order serialize
		// wrote them.
		int seq_nr = dec.deserializeSequence();
		subSystemName = dec.deserializeOctetString();
		itemName = dec.deserializeOctetString();
		fileName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		// With indent 0 the output is the header line, then each field on its own line two spaces
		// in, commas after the first two, and a closing brace with no trailing newline so the
		// caller can append a comma.
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("subSystemName = ");
		os.print((FStruFormat.convertToString(subSystemName)));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("itemName = ");
		os.print((FStruFormat.convertToString(itemName)));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("fileName = ");
		os.print((FStruFormat.convertToString(fileName)));
		os.println();

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
