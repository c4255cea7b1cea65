/*
 * Holds a list of byte arrays and converts it to and from the encoder's SEQUENCE OF octet strings,
 * with an indented text dump. serialize writes each array in list order between opening and
 * closing the sequence, and deserialize appends one array per encoded item until the decoder
 * reports that the sequence is finished.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

@Deprecated
public class AsnTopoIfMoveObjectsSeqOf1 extends Vector implements net.quarania.fstru.FStruct {

	public AsnTopoIfMoveObjectsSeqOf1 () {
		super ();
	}//end of AsnTopoIfMoveObjectsSeqOf1
	
	/**
	 * The copy shares the very same arrays, so changing bytes in one list shows in the other.
	 */
	public AsnTopoIfMoveObjectsSeqOf1 (AsnTopoIfMoveObjectsSeqOf1 arg) {
		super();
		Enumeration e = arg.elements ();
		while (e.hasMoreElements ()) {
			addElement ((byte[])e.nextElement() );
		}
	}//end of AsnTopoIfMoveObjectsSeqOf1
	

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf ();
		Enumeration e = elements ();
		while (e.hasMoreElements ()) {
			enc.serializeOctetString ((byte[]) e.nextElement());
		}
		enc.finishedBy (seq_of_nr);
	}//end of seriallize

	public void deserialize (Decoder dec)
		throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf ();
		while ( ! dec.finishedBy (seq_of_nr) ) {
			byte[] tmp = dec.deserializeOctetString();
			addElement (tmp);
		}
	}//end of deserialze

	public void print (java.io.PrintStream os, int indent) {
		os.println ("-- asn file name: AsnTopoIfMoveObjectsSeqOf1 --");
		boolean nonePrinted = true;
		os.println ("{ -- SEQUENCE OF --");
		Enumeration e = elements ();
		while (e.hasMoreElements ()) {
			if (! nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ++ii) os.print (' ');
			// A new formatting wrapper is built for each element. If its write throws IOException,
			// a placeholder text is printed instead and the dump goes on.
			try {
				(new net.quarania.util.FormatedOutputStream(os)).write ((byte[]) e.nextElement());
			} catch (java.io.IOException ex) {
				os.print ("( unprintable OCTET STRING value )");
			}
			if (! e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print (' ');
		os.print ('}');
	}//end of pring

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}//end of print

}
