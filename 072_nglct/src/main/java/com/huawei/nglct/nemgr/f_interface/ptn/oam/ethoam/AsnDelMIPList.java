/*
 * A Vector of AsnDelMIP entries encoded as a sequence-of, written in Vector order and read back
 * until the decoder reports the sequence closed; print shows them comma-separated.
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
public class AsnDelMIPList extends Vector implements FStruct  {
    public AsnDelMIPList() {
	super();
    }
    /**
     * The copy holds the same AsnDelMIP objects as arg, not new ones.
     */
    public AsnDelMIPList(AsnDelMIPList arg) {
	super();
	final Enumeration e = arg.elements();
	while (e.hasMoreElements()) {
	    addElement((AsnDelMIP)e.nextElement());
	}
    }
    public void serialize(Encoder enc) throws FStruException {
	int seq_of_nr = enc.serializeSequenceOf();
	for (final Enumeration e = elements(); e.hasMoreElements(); )
	    ((AsnDelMIP)e.nextElement()).serialize(enc);
	enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The loop test both detects and closes the end of the sequence-of; entries are appended to
	// any already held.
	while (! dec.finishedBy(seq_of_nr)) {
	    AsnDelMIP tmp = new AsnDelMIP();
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
	// With two entries, a comma ends the first entry's line and a newline follows the last; an
	// empty list prints just the header and the closing brace.
	for (e = elements(); e.hasMoreElements(); ) {
	    if (! nonePrinted)
		os.println(',');
	    nonePrinted = false;
	    for (int ii = 0; ii < (indent +2); ii ++) {
		os.print(' ');
	    }
	    ((AsnDelMIP)e.nextElement()).print(os, indent +2);
	    if (! e.hasMoreElements())
		os.println();
	}
	for (int ii = 0; ii < indent; ii ++) {
	    os.print(' ');
	}
	os.print('}');
    }
}
