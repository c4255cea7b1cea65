/*
 * Keeps a Vector of AsnSubmapTab entries and encodes it as a sequence-of, with each entry writing
 * itself in list order.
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
public class AsnSubmapInfoList extends Vector implements FStruct {

	public AsnSubmapInfoList() {
	}

	/**
	 * Shares element objects with the source list rather than copying them; any element that is
	 * not an AsnSubmapTab throws ClassCastException.
	 */
	public AsnSubmapInfoList(AsnSubmapInfoList _old) {
		for (Enumeration e = _old.elements(); e.hasMoreElements();)
			addElement((AsnSubmapTab) e.nextElement());
	}

	@Override
    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = this.elements(); e.hasMoreElements();)
			((AsnSubmapTab) e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

	@Override
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads entries until finishedBy reports the end of the sequence-of; an empty one adds
		// none, and new entries go after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnSubmapTab tmp = new AsnSubmapTab();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	@Override
    public void print(PrintStream os, int indent) {
		boolean firstElem = true;
		os.println("-- asn file name: AsnSubmapInfoList --");
		os.println('{' + " -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!firstElem)
				os.println(',');
			firstElem = false;
			// The list writes indent + 2 spaces itself before each entry, because an entry's print
			// starts its header without indentation.
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			((AsnSubmapTab) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		// An empty list prints only the two header lines and then this closing brace.
		for (int ii=0; ii <indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	@Override
    public void print(PrintStream os) {
		print(os, 0);
	}

}
