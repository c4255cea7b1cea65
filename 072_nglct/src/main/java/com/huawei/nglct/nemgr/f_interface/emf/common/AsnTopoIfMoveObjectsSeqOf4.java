package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

/**
 * Raw Vector that holds only AsnSubmapTab elements, since serialize and print cast each element to
 * AsnSubmapTab.
 */
@Deprecated
public class AsnTopoIfMoveObjectsSeqOf4 extends Vector implements net.quarania.fstru.FStruct {

	public AsnTopoIfMoveObjectsSeqOf4 () {
		super ();
	}//end of AsnTopoIfMoveObjectsSeqOf4
	
	public AsnTopoIfMoveObjectsSeqOf4 (AsnTopoIfMoveObjectsSeqOf4 arg) {
		super();
		// Copies the references only, so the copy and arg share the same AsnSubmapTab objects.
		Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) {
			addElement ((AsnSubmapTab)e.nextElement());
		}
	}//end of AsnTopoIfMoveObjectsSeqOf4
	

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here must be passed to finishedBy, which closes the sequence that
		// was opened.
		int seq_of_nr = enc.serializeSequenceOf ();
		Enumeration e = elements ();
		while (e.hasMoreElements ()) {
			((AsnSubmapTab) e.nextElement()).serialize (enc);
		}
		enc.finishedBy (seq_of_nr);
	}//end of seriallize

	public void deserialize (Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf ();
		// Appends to any elements already held, so decoding into a non-empty instance keeps the
		// old entries.
		while ( ! dec.finishedBy (seq_of_nr) ) {
			AsnSubmapTab tmp = new AsnSubmapTab ();
			tmp.deserialize (dec);
			addElement (tmp);
		}
	}//end of deserialze

	public void print (java.io.PrintStream os, int indent) {
		os.println ("-- asn file name: AsnTopoIfMoveObjectsSeqOf4 --");
		boolean nonePrinted = true;
		os.println ("{ -- SEQUENCE OF --");
		Enumeration e = elements ();
		while (e.hasMoreElements ()) {
			// The comma goes before every element but the first, so the list has no trailing
			// comma.
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
			((AsnSubmapTab) e.nextElement()).print (os, indent + 2);
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print (' ');
		os.print ('}');
	}//end of pring

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}//end of print

}
