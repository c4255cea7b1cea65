/*
 * A Vector of AsnSubmapID values that is encoded as a sequence-of, with each element serializing
 * itself in list order between the opening and closing calls. Decoding appends new elements until
 * the decoder reports that the sequence is finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSubmapIDList extends Vector implements FStruct {

	public AsnSubmapIDList() {
	}

	/**
	 * Adds the same element objects as the source, so both lists share elements; every element
	 * must be an AsnSubmapID or the cast throws ClassCastException.
	 */
	public AsnSubmapIDList(AsnSubmapIDList _old) {
		for (Enumeration e = _old.elements(); e.hasMoreElements();)
			addElement((AsnSubmapID) e.nextElement());
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
			((AsnSubmapID) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, so an empty encoded list adds nothing; decoded elements are
		// appended after any already in this list.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnSubmapID tmp = new AsnSubmapID();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
    public void print(PrintStream os, int indent) {
		boolean firstElem = true;
		os.println("-- asn file name: AsnSubmapIDList --");
		os.println('{' + " -- SEQUENCE OF --");
		// A comma line goes before every element except the first, and a newline follows the last.
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!firstElem)
				os.println(',');
			firstElem = false;
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((AsnSubmapID) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
