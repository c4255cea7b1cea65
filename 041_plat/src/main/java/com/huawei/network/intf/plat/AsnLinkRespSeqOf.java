/*
 * Keeps AsnLinkReturnCode results in a Vector and encodes them as a sequence-of in list order.
 * deserialize loops, decoding one fresh AsnLinkReturnCode per pass and appending it, until the
 * decoder's finishedBy returns true, so existing entries stay in front of the decoded ones. print
 * nests each element two spaces deeper.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnLinkRespSeqOf extends Vector implements FStruct {

	// Constructors
	public AsnLinkRespSeqOf() {

	}

	/**
	 * The copy shares the same AsnLinkReturnCode objects with arg; any element of another type
	 * throws ClassCastException on the cast.
	 */
	public AsnLinkRespSeqOf(final AsnLinkRespSeqOf arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnLinkReturnCode) e.nextElement());
		}
	}

	// Interface FStruct
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((AsnLinkReturnCode) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			final AsnLinkReturnCode tmp = new AsnLinkReturnCode();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * nonePrinted makes the comma go only between elements, never before the first; an empty list
	 * prints just the header and the closing brace.
	 */
	public void print(final PrintStream os, final int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnLinkReturnCode) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
