/*
 * Keeps an ordered list of line-status records and encodes it as a SEQUENCE OF, writing each
 * record with its own serialize in list order. deserialize appends decoded records to the existing
 * contents until the decoder reports the end. print shows each record two spaces deeper than the
 * list.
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
public class AsnMarineRUDTList extends Vector implements FStruct {


	public AsnMarineRUDTList() {
	}

	/**
	 * The copy holds the same record objects as arg, so the records themselves are shared, not
	 * duplicated.
	 */
	public AsnMarineRUDTList(AsnMarineRUDTList arg) {

		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineRUDT) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineRUDT) e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each record. A new AsnMarineRUDT is built for each one, so
		// decoded records never share objects.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineRUDT tmp = new AsnMarineRUDT();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Two records at indent 0 print as the header, "  {" for the first record, a comma and
	 * newline, the second record, a newline, and then "}".
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;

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

			((AsnMarineRUDT) e.nextElement()).print(os, indent + 2);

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
