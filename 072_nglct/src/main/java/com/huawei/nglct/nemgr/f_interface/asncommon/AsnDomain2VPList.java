/*
 * Keeps a raw Vector of AsnDomain2VP records encoded as a SEQUENCE OF, with each element writing
 * itself in order between the opening and closing of the sequence. deserialize appends a newly
 * decoded AsnDomain2VP for each element until the decoder reports the sequence finished, so it
 * adds to existing contents. print separates the elements with commas.
 */
package com.huawei.nglct.nemgr.f_interface.asncommon;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDomain2VPList
extends Vector
implements FStruct {

	public              AsnDomain2VPList(){
		super();
	}

	/**
	 * Copies shallowly: the new list holds the same AsnDomain2VP objects as arg, so changing an
	 * element shows in both lists.
	 */
	public              AsnDomain2VPList(AsnDomain2VPList arg){
		super();
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement(e.nextElement());
		}
	}

	public void         serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		seq_of_nr = enc.serializeSequenceOf();
		// Every element must be an AsnDomain2VP; anything else added through the raw Vector API
		// throws ClassCastException here.
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnDomain2VP) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void         deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		while ( ! dec.finishedBy(seq_of_nr) ) {
			AsnDomain2VP tmp = new AsnDomain2VP ();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void         print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println ("{ -- SEQUENCE OF --");
		// A comma ends each earlier element's line; hasMoreElements finds the last element, which
		// gets a plain newline instead.
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii=0; ii < indent+2; ii++) os.print(' ');
			((AsnDomain2VP) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii=0; ii < indent; ii++) os.print(' ');
		os.print   ('}');
	}

	public void         print(PrintStream os){
		this.print(os, 0);
	}

}
