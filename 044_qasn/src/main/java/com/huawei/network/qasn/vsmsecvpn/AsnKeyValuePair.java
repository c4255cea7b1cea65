/*
 * Holds one key and one value as raw byte arrays and moves them to and from the Encoder and
 * Decoder as a sequence of two octet strings, key first. serialize and deserialize must handle the
 * fields in the same order, because the encoding carries no field names. print renders the pair as
 * indented text, and toString reuses it by printing into an in-memory stream.
 */
package com.huawei.network.qasn.vsmsecvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

//
// The ASN-1 definition that this class implements:
//	AsnKeyValuePair ::= SEQUENCE {
//		oKey	OCTET STRING,
//		oValue	OCTET STRING
//	}
//

public class AsnKeyValuePair implements FStruct{
	public byte[] oKey;
	public byte[] oValue;

	public AsnKeyValuePair() { }
	/**
	 * Copies both arrays into new ones, so later writes to either object's bytes do not reach the
	 * other. Both fields of arg must be non-null, or reading length throws NullPointerException.
	 */
	public AsnKeyValuePair(AsnKeyValuePair arg) {
		oKey = new byte[arg.oKey.length];
		System.arraycopy(arg.oKey, 0, oKey, 0, arg.oKey.length);
		oValue = new byte[arg.oValue.length];
		System.arraycopy(arg.oValue, 0, oValue, 0, arg.oValue.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(oKey);
		enc.serializeOctetString(oValue);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		oKey = dec.deserializeOctetString();
		oValue = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oKey = ");
		os.print(FStruFormat.convertToString(oKey));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oValue = ");
		os.print(FStruFormat.convertToString(oValue));
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) { print(os, 0); }
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
