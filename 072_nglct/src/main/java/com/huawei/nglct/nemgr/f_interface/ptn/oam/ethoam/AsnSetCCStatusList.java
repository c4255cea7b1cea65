/*
 * Holds AsnSetCCStatus entries in a list and encodes them as a SEQUENCE OF, with each element
 * handling its own encoding, decoding and printing. deserialize creates one AsnSetCCStatus per
 * element, and that element's constructor supplies the errorCode its deserialize then fills. It
 * stops once finishedBy reports the sequence closed.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetCCStatusList extends java.util.Vector implements FStruct
{
    public AsnSetCCStatusList()
    {
	super();
    }

    /**
     * Copies references, so both lists share the same AsnSetCCStatus objects.
     */
    public AsnSetCCStatusList(AsnSetCCStatusList arg)
    {
	super();
	for (Enumeration e = arg.elements();
	     e.hasMoreElements();
	    ) {
	    addElement((AsnSetCCStatus) e.nextElement());
	} // for
    } // AsnSetCCStatusList

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements();
	     e.hasMoreElements();
	    ) {
	    ((AsnSetCCStatus) e.nextElement()).serialize(enc);
	} // for
	enc.finishedBy(seq_of_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	while (! dec.finishedBy(seq_of_nr)) {
	    AsnSetCCStatus tmp = new AsnSetCCStatus();
	    tmp.deserialize(dec);
	    addElement(tmp);
	} // while
    } // deserialize

    /**
     * With indent 4 and two entries, each entry's header follows six spaces, its fields sit at
     * eight spaces and its brace at six, while the list's closing brace follows four spaces.
     */
    public void print(java.io.PrintStream os, int indent)
    {
	boolean nonePrinted = true;

	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements();
	     e.hasMoreElements();
	    ) {
	    if (! nonePrinted) {
		os.println(',');
	    } // if
	    nonePrinted = false;
	    for (int ii = 0; ii < indent + 2; ++ii) {
		os.print(' ');
	    } // for
	    ((AsnSetCCStatus) e.nextElement()).print(os, indent + 2);
	    if (! e.hasMoreElements()) {
		os.println();
	    } // if
	} // for
	for (int ii = 0; ii < indent; ++ii) {
	    os.print(' ');
	} // for
	os.print('}');
    } // print

    public void print(java.io.PrintStream os)
    {
	print(os, 0);
    } // print

} // AsnSetCCStatusList
