/*
 * Holds AsnResourceNotify records in a Vector and encodes them as a SEQUENCE OF, with each element
 * written by its own serialize. deserialize appends decoded records to whatever the list already
 * holds until the decoder reports the end of the sequence. print lists the records comma-separated
 * with nested indentation.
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
public class AsnResourceNotifyList extends Vector implements FStruct {
	public AsnResourceNotifyList(){}

	/**
	 * Adds arg's element objects themselves, so both lists refer to the same AsnResourceNotify
	 * instances.
	 */
	public AsnResourceNotifyList(final AsnResourceNotifyList arg){
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			this.addElement((AsnResourceNotify) e.nextElement());
		}
	}

	
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be an AsnResourceNotify, because each one is cast before it is
		// serialized.
		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			((AsnResourceNotify)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty sequence adds nothing. Each
		// element gets a fresh record, so its absent members keep their defaults.
		while (!dec.finishedBy(seq_of_nr)) {
			AsnResourceNotify tmp;
			tmp = new AsnResourceNotify();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		os.println("-- asn file name: AsnResourceNotifyList --");
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
			// A ',' line comes before every element except the first, and a newline follows the
			// last one. An empty list prints only the header lines and '}'.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for(ii=0;ii<indent+2;ii++) os.print(' ');
			((AsnResourceNotify)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

}
