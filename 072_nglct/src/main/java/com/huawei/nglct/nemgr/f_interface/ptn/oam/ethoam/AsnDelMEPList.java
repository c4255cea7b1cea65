/*
 * A Vector of AsnDelMEP entries encoded as a sequence-of: serialize writes each element in Vector
 * order inside one sequence-of, deserialize reads entries until the decoder reports the sequence
 * finished, and print lists them with commas between.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDelMEPList extends Vector implements FStruct  {
    public AsnDelMEPList() {
	super();
    }
    /**
     * Shallow copy: the new list holds the same AsnDelMEP objects as arg, and any element of
     * another type throws ClassCastException.
     */
    public AsnDelMEPList(AsnDelMEPList arg) {
	super();
	final Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    addElement((AsnDelMEP)e.nextElement());
	}
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	for (final Enumeration e = elements(); e.hasMoreElements(); )
	    ((AsnDelMEP)e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The loop test itself closes the sequence-of, so no finishedBy call follows; decoded entries
	// are appended to any already present.
	while (! dec.finishedBy(seq_of_nr)) {
	    AsnDelMEP tmp = new AsnDelMEP();
	    tmp.deserialize(dec);
	    addElement(tmp);
	}
    }
    public void print(PrintStream os) {
	print(os, 0);
    }
    public void print(PrintStream os, int indent) {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e;
	for (e = elements(); e.hasMoreElements(); ) {
	    if (! nonePrinted)
		os.println(',');
	    nonePrinted = false;
	    for (int ii = 0; ii < (indent +2); ii ++) {
		os.print(' ');
	    }
	    ((AsnDelMEP)e.nextElement()).print(os, indent +2);
	    if (! e.hasMoreElements())
		os.println();
	}
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
}
