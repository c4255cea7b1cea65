/*
 * Holds an integer, a byte string and a nested QAsnFlowPara, and moves them through an Encoder or
 * Decoder as one sequence in that fixed order. serialize and deserialize must keep the same order
 * of integer, octet string and nested struct, or a round trip would put values in the wrong
 * fields. print writes an indented text block, and toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_ifit_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFitFlowInstance implements FStruct {
	/**
	 * Stays -1 when the decoded integer comes back null, because deserialize assigns it only on a
	 * non-null value.
	 */
	public int iNEID = -1;
	public byte[] strInstanceName;
	public QAsnFlowPara staticFlowPara;

	public QAsnIFitFlowInstance() {
		// Created here because deserialize calls staticFlowPara.deserialize without creating the
		// object first.
		staticFlowPara = new QAsnFlowPara();
	}

	public QAsnIFitFlowInstance(QAsnIFitFlowInstance arg) {
		this.iNEID = arg.iNEID;
		// arg.strInstanceName must be non-null because its length is read. The bytes go into a new
		// array, and staticFlowPara is built with its own copy constructor, so this object keeps
		// its own byte array and nested object rather than arg's.
		this.strInstanceName = new byte[arg.strInstanceName.length];
		System.arraycopy(arg.strInstanceName, 0, this.strInstanceName, 0,
				arg.strInstanceName.length);
		this.staticFlowPara = new QAsnFlowPara(arg.staticFlowPara);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here is passed to finishedBy to close this same sequence after all
		// three fields.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iNEID));
		enc.serializeOctetString(this.strInstanceName);
		this.staticFlowPara.serialize(enc);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iNEID = bi.intValue();
		}
		this.strInstanceName = dec.deserializeOctetString();
		this.staticFlowPara.deserialize(dec);
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iNEID = ");
		os.print(this.iNEID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strInstanceName = ");
		os.print(FStruFormat.convertToString(this.strInstanceName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("staticFlowPara = ");
		// The nested block is indented two more than this one. For example, at indent 0 the field
		// names get 2 spaces and the closing brace gets none.
		this.staticFlowPara.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
		return;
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
