/*
 * A Vector of AsnTimeRangeAbsInfo elements that encodes itself as a SEQUENCE OF by serializing
 * each element in index order. Decoding appends new elements until the decoder reports the
 * sequence finished. print writes the elements one per line at indent + 2, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnTimeRangeAbsInfoList extends Vector implements FStruct {

	public AsnTimeRangeAbsInfoList() {

	}

	/**
	 * The copy is shallow, so both lists hold the same element objects. A non-AsnTimeRangeAbsInfo
	 * element fails the cast.
	 */
	public AsnTimeRangeAbsInfoList(AsnTimeRangeAbsInfoList arg) {

		Enumeration e = arg.elements();

		while (e.hasMoreElements()) {
			addElement((AsnTimeRangeAbsInfo) e.nextElement());
		}

	}


	public void serialize(Encoder enc)
		throws FStruException {

		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((AsnTimeRangeAbsInfo) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);

	}


	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_of_nr = dec.deserializeSequenceOf();

		// The loop relies on finishedBy to report the end of the sequence. Elements are appended
		// after any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnTimeRangeAbsInfo tmp = new AsnTimeRangeAbsInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}

	}


	public void print(PrintStream os, int indent) {

		int ii;

		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();

		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnTimeRangeAbsInfo) e.nextElement()).print(os, indent + 2);

			// For an empty list the loop never runs, so only the header line and "}" are printed.
			// For one element at indent 0 the output is "{ -- SEQUENCE OF --", "  x", "}".
			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (ii = 0; ii < indent; ii++) {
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
