/*
 * Carries a key and a value, both raw byte strings, and encodes them as a two-element sequence
 * with the key first. deserialize reads them back in the same order, and print and toString render
 * them as an indented text block.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTMKEY2SVAL implements FStruct {

	public AsnTMKEY2SVAL() {
	}

	/**
	 * Copies each array into a new one of the same length; a null key or value in arg fails on the
	 * length read.
	 */
	public AsnTMKEY2SVAL(AsnTMKEY2SVAL arg) {
		asnKey = new byte[arg.asnKey.length];
		System.arraycopy(arg.asnKey, 0, asnKey, 0, arg.asnKey.length);
		asnVal = new byte[arg.asnVal.length];
		System.arraycopy(arg.asnVal, 0, asnVal, 0, arg.asnVal.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(asnKey);
		enc.serializeOctetString(asnVal);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		asnKey = dec.deserializeOctetString();
		asnVal = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("asnKey = ");
		os.print(FStruFormat.convertToString(asnKey));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("asnVal = ");
		os.print(FStruFormat.convertToString(asnVal));
		// No comma follows the final field; the closing brace comes at the caller's indent without
		// a trailing newline.
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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

	public byte[] asnKey;
	public byte[] asnVal;
};
