/*
 * Carries two integers, neID and serviceType, as one encoded sequence. serialize and deserialize
 * must keep the same field order, and print writes the fields one per line.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnReLoadL2ServiceRpt implements FStruct {

	public int neID = -1;

	public int serviceType = -1;

	public QAsnReLoadL2ServiceRpt() {
	}

	public QAsnReLoadL2ServiceRpt(QAsnReLoadL2ServiceRpt arg) {

		neID = arg.neID;
		serviceType = arg.serviceType;
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(neID));
		// mandatory field.
		enc.serializeInteger(BigInteger.valueOf(serviceType));

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		BigInteger tmpBigInt;
		int seq_nr = dec.deserializeSequence();
		// A null result leaves the field at -1 (or its earlier value). intValue keeps only the low
		// 32 bits of a larger number.
		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			neID = tmpBigInt.intValue();
		}

		tmpBigInt = dec.deserializeInteger();
		if (null != tmpBigInt) {
			serviceType = tmpBigInt.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 4, the output is the header line, then both fields at 6 spaces, then the closing
	 * brace at 4 spaces with no trailing newline.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("serviceType = ");
		os.print(serviceType);
		os.println();
		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Rendition of the type in string format.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
