/*
 * Holds two resource identifiers and an octet string, and moves them to and from the
 * Encoder/Decoder stream as one sequence, with the fields written and read in the same fixed
 * order. print renders the same fields as an indented text block, and toString captures that block
 * as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSrvLoopDetectEndRpt implements FStruct {

	public QAsnUniResID serviceKey;

	public QAsnUniResID startResID;

	public byte[] sequence;

	/**
	 * sequence stays null here, but the copy constructor reads its length, so sequence must be set
	 * before an instance is copied.
	 */
	public QAsnEthSrvLoopDetectEndRpt() {
		super();
		serviceKey = new QAsnUniResID();
		startResID = new QAsnUniResID();

	}

	public QAsnEthSrvLoopDetectEndRpt(QAsnEthSrvLoopDetectEndRpt arg) {
		super();
		serviceKey = new QAsnUniResID(arg.serviceKey);
		startResID = new QAsnUniResID(arg.startResID);

		this.sequence = new byte[arg.sequence.length];
		System.arraycopy(arg.sequence, 0, this.sequence, 0, arg.sequence.length);
	}

	/**
	 * Opens a sequence, writes the fields in declaration order and closes it with the number that
	 * serializeSequence returned. deserialize must read in exactly this order, so reordering one
	 * side breaks the other.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.serviceKey.serialize(enc);
		this.startResID.serialize(enc);

		enc.serializeOctetString(this.sequence);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.serviceKey.deserialize(dec);
		this.startResID.deserialize(dec);

		this.sequence = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested identifiers print at indent + 2 so that their lines sit under this block. Each field
	 * line but the last ends with a comma, and the closing brace is written without a newline.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceKey = "); //$NON-NLS-1$
		this.serviceKey.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("startResID = "); //$NON-NLS-1$
		this.startResID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("sequence = "); //$NON-NLS-1$
		os.print(FStruFormat.convertToString(sequence));
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * print writes into memory here, and baos.toString() decodes the bytes with the platform
	 * default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
