/*
 * Pairs a three-part configuration key with a byte-array value and encodes both as one fstru
 * sequence, key first. The key is a nested QAsnUserCfgParamKey that serializes, deserializes and
 * prints itself inside this sequence, so changing the field order here changes the wire layout.
 */
package com.huawei.network.qasn.m_q_usercfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnUserCfgParamInfo implements FStruct {

	public QAsnUserCfgParamKey oUserCfgParamKey = new QAsnUserCfgParamKey();
	public byte[] itemValue;

	public QAsnUserCfgParamInfo() {
	}

	/**
	 * Copies the key through its own copy constructor and clones the value bytes; a null itemValue
	 * in arg throws NullPointerException.
	 */
	public QAsnUserCfgParamInfo(QAsnUserCfgParamInfo arg) {
		oUserCfgParamKey = new QAsnUserCfgParamKey(arg.oUserCfgParamKey);
		itemValue = new byte[arg.itemValue.length];
		System.arraycopy(arg.itemValue, 0, itemValue, 0, arg.itemValue.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		oUserCfgParamKey.serialize(enc);
		enc.serializeOctetString(itemValue);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oUserCfgParamKey.deserialize(dec);
		itemValue = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oUserCfgParamKey = ");
		// The key prints with indent + 2, so its fields land two spaces deeper than itemValue, and
		// it ends with '}' and no newline, so the comma follows on the same line.
		oUserCfgParamKey.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("itemValue = ");
		os.print((FStruFormat.convertToString(itemValue)));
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
