/*
 * Wraps a single byte-string field, strOutIfName, which is encoded as the only member of a
 * SEQUENCE with no tag, decoded back the same way, and printed as a small brace-delimited block.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelOutIf implements FStruct {
	public byte[] strOutIfName;

	public QAsnPvModelOutIf() {
	}

	/**
	 * Copies the array, so the new object owns its own buffer instead of sharing the source's.
	 */
	public QAsnPvModelOutIf(QAsnPvModelOutIf obj) {
		this.strOutIfName = new byte[obj.strOutIfName.length];
		System.arraycopy(obj.strOutIfName, 0, this.strOutIfName, 0,
				obj.strOutIfName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// No tag is set and there is no presence check, so the field is always written as the
		// sequence's only member.
		enc.serializeOctetString(this.strOutIfName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.strOutIfName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strOutIfName = ");
		os.print(FStruFormat.convertToString(this.strOutIfName));
		// The only field is followed by a bare newline, with no comma, before the closing brace.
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
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
