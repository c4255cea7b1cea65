/*
 * Holds QAsnSdnOIDAndTunnelPGBase entries in a raw Vector and encodes them as one sequence-of.
 * serialize writes the entries in index order between serializeSequenceOf and finishedBy.
 * deserialize appends a newly decoded entry on each pass until the decoder signals the end. print
 * writes each entry two spaces deeper, separating entries with a comma, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnOIDAndTunnelPGBaseList extends Vector implements FStruct {

	public QAsnSdnOIDAndTunnelPGBaseList() {
		super();
	}

	public QAsnSdnOIDAndTunnelPGBaseList(QAsnSdnOIDAndTunnelPGBaseList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Entries are cast and added by reference, so both lists share the same
			// QAsnSdnOIDAndTunnelPGBase objects.
			this.addElement((QAsnSdnOIDAndTunnelPGBase) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqOfNr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnSdnOIDAndTunnelPGBase) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seqOfNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		// Reading stops only when finishedBy returns true for this sequence-of number; entries are
		// added after any already present.
		int seqOfNr = dec.deserializeSequenceOf();
		while (!(dec.finishedBy(seqOfNr))) {
			QAsnSdnOIDAndTunnelPGBase tmp = new QAsnSdnOIDAndTunnelPGBase();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// The comma closes the previous entry's line. With three entries, the first two lines
			// end in a comma, and the third ends with a plain newline.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			{ for (int i = 0; i < indent + 2; i++) os.print(' '); }
			((QAsnSdnOIDAndTunnelPGBase) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int i = 0; i < indent; i++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * print(ps) uses indent 0, and closing the stream flushes it before the bytes are turned into
	 * text.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
