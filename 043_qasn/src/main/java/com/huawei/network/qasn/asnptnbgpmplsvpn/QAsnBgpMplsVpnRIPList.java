/*
 * A Vector of QAsnBgpMplsVpnRIP entries that is encoded as a sequence-of, decoded back, and
 * printed. serialize lets each element, in index order, write itself between serializeSequenceOf
 * and finishedBy with the returned marker. deserialize decodes new QAsnBgpMplsVpnRIP objects until
 * finishedBy signals the end, and appends each one. Elements must be QAsnBgpMplsVpnRIP, or the
 * casts in serialize and print throw ClassCastException.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnRIPList extends Vector implements FStruct {

	public QAsnBgpMplsVpnRIPList() {
	}

	public QAsnBgpMplsVpnRIPList(QAsnBgpMplsVpnRIPList arg) {
		// Shares the elements of arg rather than copying them
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnBgpMplsVpnRIP) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = -1;
		seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnBgpMplsVpnRIP) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = -1;
		seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each entry, so an empty sequence-of leaves the list unchanged.
		// Decoding into a list that is not empty adds to the entries already there.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnBgpMplsVpnRIP tmp = new QAsnBgpMplsVpnRIP();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * With two entries at indent 0, the output is the header line, then "  " and the first entry
	 * followed by ",", then "  " and the second entry followed by a newline, then "}". An empty
	 * list prints only the header line and then the closing brace at the given indent.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnBgpMplsVpnRIP) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
