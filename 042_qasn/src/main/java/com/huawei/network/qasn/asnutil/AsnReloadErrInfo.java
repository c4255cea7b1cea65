/*
 * A record pairing a module name, held as raw bytes, with an integer error code. They are written
 * and read in that order as one sequence and shown as indented text, with the name rendered
 * through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnReloadErrInfo implements FStruct {

	public byte[] moduleName;
	public BigInteger errCode;

	public AsnReloadErrInfo() {
	}

	/**
	 * The name array is copied, so the two instances never share it; arg.moduleName must be
	 * non-null.
	 */
	public AsnReloadErrInfo(AsnReloadErrInfo arg) {
		moduleName = new byte[arg.moduleName.length];
		System.arraycopy(arg.moduleName, 0, moduleName, 0,
				arg.moduleName.length);
		errCode = arg.errCode;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The name comes first, and deserialize reads the fields in the same order, so both
		// methods must change together.
		enc.serializeOctetString(moduleName);
		enc.serializeInteger(errCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		moduleName = dec.deserializeOctetString();
		errCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("moduleName = ");
		os.print(FStruFormat.convertToString(moduleName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		// errCode must be set before printing; a null value throws NullPointerException on
		// toString.
		os.print("errCode = ");
		os.print(errCode.toString());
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
