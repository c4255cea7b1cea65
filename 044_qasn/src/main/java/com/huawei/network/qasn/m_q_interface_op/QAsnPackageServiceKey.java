/*
 * Holds a resource identifier, srvKey, and an integer, type, and encodes or decodes them as one
 * sequence through the fstru Encoder and Decoder, with the identifier first. print and toString
 * render both fields as indented text.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;


public class QAsnPackageServiceKey implements FStruct {

	public QAsnUniResID srvKey = new QAsnUniResID();
	/**
	 * Defaults to -1 and is left unchanged when the decoder returns no integer.
	 */
	public int type = -1;

	public QAsnPackageServiceKey() {
	}

	public QAsnPackageServiceKey(QAsnPackageServiceKey arg) {
		// The identifier is copied through its copy constructor, so the two objects do not share
		// it.
		this.srvKey = new QAsnUniResID(arg.srvKey);
		this.type = arg.type;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		srvKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(type));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// srvKey is read before type, in the same order that serialize writes them.
		srvKey.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			type = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("srvKey = ");
		srvKey.print(os, indent + 2);
		// A comma follows srvKey because type is printed after it.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("type = ");
		os.print(type);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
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
