/*
 * Keeps an ordered list of topology entries and encodes it as a SEQUENCE OF, writing each entry
 * with its own serialize in list order. deserialize appends decoded entries until the decoder
 * reports the end. print nests each entry two spaces deeper than the list.
 */
package com.huawei.nglct.nemgr.f_interface.marinerumanagement;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineRUForTOPOList extends Vector implements FStruct {

	public AsnMarineRUForTOPOList() {
	}

	/**
	 * Only references are copied, so both lists share the same entry objects.
	 */
	public AsnMarineRUForTOPOList(AsnMarineRUForTOPOList arg) {

		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineRUForTOPO) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineRUForTOPO) e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// The end check comes before each read, so if the decoder reports the end at once, nothing
		// is added.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineRUForTOPO tmp = new AsnMarineRUForTOPO();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * An empty list prints only the header line and "}". Otherwise entries are joined by a comma
	 * and a newline, and a newline follows the last one.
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

			((AsnMarineRUForTOPO) e.nextElement()).print(os, indent + 2);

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

}
