/*
 * Keeps AsnResAttrTab entries in a Vector and encodes them as a SEQUENCE OF, letting each entry
 * write itself; AsnResourceReq uses this type for attrList. deserialize appends new entries until
 * the decoder signals the end of the sequence. print lists the entries comma-separated, each
 * indented two deeper.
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
public class AsnResourceReqSeqOf extends Vector implements FStruct {
	public AsnResourceReqSeqOf(){}

	/**
	 * Adds arg's entry objects themselves, so the copy and arg refer to the same AsnResAttrTab
	 * instances.
	 */
	public AsnResourceReqSeqOf(final AsnResourceReqSeqOf arg){
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((AsnResAttrTab) e.nextElement());
		}
	}

	
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be an AsnResAttrTab, because each one is cast before serializing.
		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			((AsnResAttrTab)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each entry, so an empty sequence leaves the list unchanged;
		// entries are appended after any already held.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnResAttrTab tmp;
			tmp = new AsnResAttrTab();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: AsnResourceReqSeqOf --");
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			// A ',' line separates entries, and a newline after the last one closes the list. An
			// empty list prints just the header lines and '}'.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnResAttrTab)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
