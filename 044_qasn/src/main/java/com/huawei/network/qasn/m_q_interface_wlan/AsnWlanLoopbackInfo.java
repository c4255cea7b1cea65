/*
 * Holds one loopback entry, an integer index plus name, description and IP as raw byte arrays, and
 * converts it to and from an encoded sequence in that field order. The byte arrays are written and
 * read as octet strings, so this class applies no character encoding to them. print turns the
 * arrays into text through FStruFormat, and toString collects print's output in memory.
 * AsnWlanLoopbackList creates, encodes and decodes its elements as instances of this type.
 */
package com.huawei.network.qasn.m_q_interface_wlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class corresponds to the ASN.1 type AsnWlanLoopbackInfo
 */
public class AsnWlanLoopbackInfo implements FStruct {
	public  AsnWlanLoopbackInfo() {
	}

	/**
	 * Clones each byte array so the copy can be changed without touching arg, while the index is
	 * shared, which is fine for an immutable BigInteger. Every array in arg must be non-null, or
	 * clone throws NullPointerException.
	 */
	public AsnWlanLoopbackInfo(AsnWlanLoopbackInfo arg) {
		iLoopbackIndex = arg.iLoopbackIndex;
		strLoopbackName = (byte[])arg.strLoopbackName.clone();
		strLoopbackDesc = (byte[])arg.strLoopbackDesc.clone();
		strLoopbackIP = (byte[])arg.strLoopbackIP.clone();
	}

	public void serialize(Encoder enc)
    throws FStruException {
		// deserialize reads the fields back in this same order, so any reordering here must be
		// made there too.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iLoopbackIndex);
		enc.serializeOctetString(strLoopbackName);
		enc.serializeOctetString(strLoopbackDesc);
		enc.serializeOctetString(strLoopbackIP);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Replaces each field with a newly decoded value, so nothing from the previous contents is
	 * kept.
	 */
	public void deserialize(Decoder dec)
    throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iLoopbackIndex = dec.deserializeInteger();
		strLoopbackName = dec.deserializeOctetString();
		strLoopbackDesc = dec.deserializeOctetString();
		strLoopbackIP = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * The index must be non-null for its toString call, while the arrays go through
	 * FStruFormat.convertToString. Each field line is indented indent + 2 spaces, and the closing
	 * brace gets indent spaces and no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("iLoopbackIndex = ");
		os.print(iLoopbackIndex.toString());
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("strLoopbackName = ");
		os.print(FStruFormat.convertToString(strLoopbackName));
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("strLoopbackDesc = ");
		os.print(FStruFormat.convertToString(strLoopbackDesc));
		os.println(',');
		for (ii=0; ii  < indent + 2; ii++) os.print(' ');
		os.print("strLoopbackIP = ");
		os.print(FStruFormat.convertToString(strLoopbackIP));
		os.println();
		for (ii=0; ii  < indent; ii++) os.print(' ');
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

	// public member variables
	public BigInteger iLoopbackIndex;
	public byte[] strLoopbackName;
	public byte[] strLoopbackDesc;
	public byte[] strLoopbackIP;
}
