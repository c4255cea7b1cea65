/*
 * Holds AsnRMEPInfo records in a list and encodes them as a SEQUENCE OF, with each element writing
 * and reading itself through its own serialize and deserialize. Decoding builds a fresh
 * AsnRMEPInfo per element until finishedBy reports the sequence closed, and print nests each
 * record two spaces deeper than the list.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMEPInfoList extends java.util.Vector implements FStruct
{
    public AsnRMEPInfoList()
    {
	super();
    }

    /**
     * Shares the AsnRMEPInfo objects with arg rather than copying them, so changing a record
     * through one list shows in the other.
     */
    public AsnRMEPInfoList(AsnRMEPInfoList arg)
    {
	super();
	for (Enumeration e = arg.elements();
	     e.hasMoreElements();
	    ) {
	    addElement((AsnRMEPInfo) e.nextElement());
	} // for
    } // AsnRMEPInfoList

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements();
	     e.hasMoreElements();
	    ) {
	    ((AsnRMEPInfo) e.nextElement()).serialize(enc);
	} // for
	enc.finishedBy(seq_of_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	// Decoded entries are appended after any already in the list.
	int seq_of_nr = dec.deserializeSequenceOf();
	while (! dec.finishedBy(seq_of_nr)) {
	    AsnRMEPInfo tmp = new AsnRMEPInfo();
	    tmp.deserialize(dec);
	    addElement(tmp);
	} // while
    } // deserialize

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
	    ((AsnRMEPInfo) e.nextElement()).print(os, indent + 2);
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

} // AsnRMEPInfoList
