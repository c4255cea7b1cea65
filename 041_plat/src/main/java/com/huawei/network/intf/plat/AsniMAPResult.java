/*
 * Holds a result entry made of a file name, an error-detail byte string and an integer error code,
 * all mandatory. It encodes, decodes and prints them as a sequence in that field order.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsniMAPResult implements FStruct {
	public byte[] fileName;
	public byte[] errorDetail;
	public BigInteger errorCode;

	public AsniMAPResult() {
	}

	/**
	 * Both byte arrays are copied into new buffers, so arg.fileName and arg.errorDetail must be
	 * non-null.
	 */
	public AsniMAPResult(AsniMAPResult arg) {
		fileName = new byte[arg.fileName.length];
		System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
		errorDetail = new byte[arg.errorDetail.length];
		System.arraycopy(arg.errorDetail, 0, errorDetail, 0, arg.errorDetail.length);
		errorCode = arg.errorCode;
	}

	/**
	 * There are no optional fields, so the encoding is always the three values in declaration
	 * order, and deserialize reads them back in that same order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(fileName);

		enc.serializeOctetString(errorDetail);

		enc.serializeInteger(errorCode);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		fileName = dec.deserializeOctetString();

		errorDetail = dec.deserializeOctetString();

		errorCode = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * The last field ends with a plain newline rather than a comma, and the closing brace sits at
	 * indent. Byte arrays are rendered through FStruFormat.convertToString, and errorCode must be
	 * non-null because toString is called on it.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("fileName = ");
		os.print(FStruFormat.convertToString(fileName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("errorDetail = ");
		os.print(FStruFormat.convertToString(errorDetail));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("errorCode = ");
		os.print(errorCode.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) {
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
}
