/*
 * Keeps an ordered, growable list of bond-line records and encodes it as a SEQUENCE OF, writing
 * each element with its own serialize in list order. deserialize appends decoded records to
 * whatever the list already holds. print nests each element's text two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUBondLineList extends Vector implements FStruct {


	public AsnMarineRUBondLineList() {
	}

	/**
	 * The new list holds the same element objects as arg, so a change made to one record is seen
	 * through both lists.
	 */
	public AsnMarineRUBondLineList(AsnMarineRUBondLineList arg) {

		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineRUBondLine) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineRUBondLine) e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// The decoder is asked before each element whether the SEQUENCE OF has ended. If it
		// reports the end at once, nothing is added.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineRUBondLine tmp = new AsnMarineRUBondLine();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;

		// An empty list prints only this header and the closing brace. Otherwise elements are
		// joined by a comma and a newline, and a plain newline follows the last one, so the brace
		// starts its own line.
		os.println("{ -- SEQUENCE OF --");

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}

			((AsnMarineRUBondLine) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');

	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bao);
		print(ps);
		return bao.toString();
	}
}
