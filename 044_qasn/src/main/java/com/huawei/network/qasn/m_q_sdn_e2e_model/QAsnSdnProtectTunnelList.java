/*
 * Keeps a growable list of QAsnSdnProtectTunnel values that can be written to an Encoder, read
 * back from a Decoder and printed as indented text. serialize and deserialize place the elements
 * between a sequence-of marker and a finishedBy call given that marker's number. toString captures
 * the print output.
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

public class QAsnSdnProtectTunnelList extends Vector implements FStruct {

	public QAsnSdnProtectTunnelList() {
	}

	/**
	 * Copies element references rather than the elements, so both lists share the same tunnel
	 * objects; an element of another type throws ClassCastException.
	 */
	public QAsnSdnProtectTunnelList(QAsnSdnProtectTunnelList arg) {
		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			addElement((QAsnSdnProtectTunnel) (QAsnSdnProtectTunnel) e
					.nextElement());
		}
		/* end of while loop */
	}

	/* Encoding method */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnSdnProtectTunnel) (QAsnSdnProtectTunnel) e.nextElement())
					.serialize(enc);
		}
		/* end of while loop */

		enc.finishedBy(seq_of_nr);
	}

	/* Decoding method */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Before each element the decoder is asked whether the sequence opened above has ended.
		// Decoded elements go after any the list already holds, because it is not cleared first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnSdnProtectTunnel tmp = new QAsnSdnProtectTunnel();

			tmp.deserialize(dec);
			addElement(tmp);
		}
		/* end of while loop */
	}

	/* Printing method */
	public void print(PrintStream os, int indent) {
		// On an empty list the loop is skipped, so the output is the header line, then indent
		// spaces and "}".
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (nonePrinted == false) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');

			((QAsnSdnProtectTunnel) (QAsnSdnProtectTunnel) e.nextElement())
					.print(os, indent + 2);

			// The last element gets a plain newline instead of a comma, so the closing brace
			// starts on its own line.
			if (e.hasMoreElements() == false)
				os.println();
		}
		/* end of while loop */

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
