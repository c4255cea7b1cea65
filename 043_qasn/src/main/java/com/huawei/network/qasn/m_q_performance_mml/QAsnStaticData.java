/*
 * Key pair of two octet strings, keyType and keyValue, coded as one SEQUENCE and printed through
 * FStruFormat.convertToString. QAsnStaticDataList gathers these pairs into a list.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnStaticData implements FStruct {
	public byte keyType[];
	public byte keyValue[];

	/**
	 * Both arrays stay null until they are assigned or decoded.
	 */
	public QAsnStaticData() {
	}

	/**
	 * Makes independent copies of both arrays, so later writes to arg's bytes do not reach this
	 * object; arg's arrays must be non-null.
	 */
	public QAsnStaticData(QAsnStaticData arg) {
		keyType = new byte[arg.keyType.length];
		System.arraycopy(arg.keyType, 0, keyType, 0, arg.keyType.length);
		keyValue = new byte[arg.keyValue.length];
		System.arraycopy(arg.keyValue, 0, keyValue, 0, arg.keyValue.length);
	}

	/**
	 * keyType is written before keyValue, the same order in which deserialize reads them.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(keyType);
		enc.serializeOctetString(keyValue);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decoded arrays replace any arrays held before.
		keyType = dec.deserializeOctetString();
		keyValue = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("keyType = ");
		os.print(FStruFormat.convertToString(keyType));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("keyValue = ");
		os.print(FStruFormat.convertToString(keyValue));
		os.println();
		for (ii = 0; ii < indent; ii++)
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
