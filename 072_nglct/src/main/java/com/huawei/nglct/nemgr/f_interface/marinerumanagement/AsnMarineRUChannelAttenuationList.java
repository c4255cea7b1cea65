/*
 * Keeps an ordered list of channel attenuation entries and encodes it as a SEQUENCE OF, in list
 * order, with each element's own serialize. deserialize keeps adding decoded entries until the
 * decoder reports the end, appending to any existing contents. print nests each entry two spaces
 * deeper than the list.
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
public class AsnMarineRUChannelAttenuationList extends Vector implements
		FStruct {


	public AsnMarineRUChannelAttenuationList() {
	}

	/**
	 * Only references are copied, so both lists share the same entry objects and their byte
	 * arrays.
	 */
	public AsnMarineRUChannelAttenuationList(
			AsnMarineRUChannelAttenuationList arg) {

		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((AsnMarineRUChannelAttenuation) e.nextElement());
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_of_nr;

		seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((AsnMarineRUChannelAttenuation) e.nextElement()).serialize(enc);

		}
		enc.finishedBy(seq_of_nr);

	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_of_nr;

		seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is polled before each entry is read, so an encoded list that ends at once
		// adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnMarineRUChannelAttenuation tmp = new AsnMarineRUChannelAttenuation();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		int ii;

		// At indent 0 an empty list prints only "{ -- SEQUENCE OF --", a newline and "}". Entries
		// are separated by a comma and a newline.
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

			((AsnMarineRUChannelAttenuation) e.nextElement()).print(os,
					indent + 2);

			// The newline is written only after the last entry, so the closing brace lands on its
			// own line.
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
