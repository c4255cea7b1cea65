/*
 * Holds an ordered list of AsnTopoObjAttrTab records, used as the optional lstAttr of AsnLinkTab.
 * It encodes the list as a sequence-of in list order, decodes by appending elements, and can print
 * it in readable form.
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
public class AsnLinkTabSeqOf extends Vector implements FStruct {

	public AsnLinkTabSeqOf() {
	}

	/**
	 * Shallow copy: the elements themselves are shared with arg, not duplicated.
	 */
	public AsnLinkTabSeqOf(AsnLinkTabSeqOf arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements();)
			this.addElement((AsnTopoObjAttrTab) e.nextElement());
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e = elements(); e.hasMoreElements();)
			((AsnTopoObjAttrTab) e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Elements are appended, so decoding into a list that is not empty keeps its earlier
		// entries ahead of the new ones.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	@Override
	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLinkTabSeqOf --");
		boolean nonePrinted = true;

		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma follows every element except the last, which gets a plain newline; an empty
			// list prints only the header, the opening line and the brace.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			((AsnTopoObjAttrTab) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	@Override
	public void print(PrintStream os) {
		print(os, 0);
	}
}
