/*
 * Keeps an ordered Vector of AsnNemgrInst records and encodes it as a sequence-of, handing each
 * element in turn to that element's own serialize, deserialize and print. Any element that is not
 * an AsnNemgrInst makes these loops throw ClassCastException at the cast.
 */
package com.huawei.nglct.nemgr.f_interface.nemgrframe;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNemgrInstList extends Vector implements FStruct {
	public AsnNemgrInstList() {}

	/**
	 * Only the references are added, so both lists share the same AsnNemgrInst objects and a field
	 * change through one list shows in the other.
	 */
	public AsnNemgrInstList(final AsnNemgrInstList arg) {
		for(final Enumeration e = arg.elements(); e.hasMoreElements();)
			addElement((AsnNemgrInst)e.nextElement());
	}

    @Override
	public void serialize(final Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for(final Enumeration e = elements(); e.hasMoreElements();)
			((AsnNemgrInst)e.nextElement()).serialize(enc);
		enc.finishedBy(seq_of_nr);
	}

    @Override
	public void deserialize(final Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The decoder is asked before each element whether the sequence-of has ended, so an empty
		// encoding adds nothing; decoded elements are appended after any already held, because the
		// list is not cleared first.
		while(!dec.finishedBy(seq_of_nr)) {
			final AsnNemgrInst tmp = new AsnNemgrInst();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(final PrintStream os, final int indent) {
    os.println("-- asn file name: AsnNemgrInstList --");
    boolean nonePrinted2 = true;
    os.println("{ -- SEQUENCE OF --");
		for(final Enumeration e = elements(); e.hasMoreElements();) {
      if(!nonePrinted2) os.println(',');
      nonePrinted2 = false;
    for(int ii = 0; ii<indent+2; ii++) os.print(' ');
			((AsnNemgrInst)e.nextElement()).print(os,indent+2);
			if(!e.hasMoreElements()) os.println();
		}
    for(int ii = 0; ii<indent; ii++) os.print(' ');
    os.print('}');
	}
	public void print(final PrintStream os) { print(os,0); }

}
