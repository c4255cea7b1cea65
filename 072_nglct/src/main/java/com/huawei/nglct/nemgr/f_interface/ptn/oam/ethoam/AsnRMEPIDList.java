/*
 * Keeps a list of BigInteger values and carries it through an fstru Encoder or Decoder as a
 * SEQUENCE OF integers, with a text dump for inspection. Encoding and decoding both open the
 * sequence and walk the elements in list order. They then close the sequence, or detect its end,
 * through finishedBy, using the number the open call returned.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRMEPIDList extends java.util.Vector implements FStruct
{
    public AsnRMEPIDList()
    {
	super();
    }

    public AsnRMEPIDList(AsnRMEPIDList arg)
    {
	super();
	for (Enumeration e = arg.elements();
	     e.hasMoreElements();
	    ) {
	    addElement((BigInteger) e.nextElement());
	} // for
    } // AsnRMEPIDList

    public void serialize(Encoder enc)
	throws FStruException
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements();
	     e.hasMoreElements();
	    ) {
	    enc.serializeInteger((BigInteger) e.nextElement());
	} // for
	enc.finishedBy(seq_of_nr);
    } // serialize

    public void deserialize(Decoder dec)
	throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	while (! dec.finishedBy(seq_of_nr)) {
	    BigInteger tmp = dec.deserializeInteger();
	    addElement(tmp);
	} // while
    } // deserialize

    /**
     * With indent 0 and elements 5 and 7, the output is the header line, then "  5," and "  7" on
     * their own lines, then "}" with no newline after it. An empty list prints only the header
     * line and the brace.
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
	    os.print(((BigInteger) e.nextElement()).toString());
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

} // AsnRMEPIDList
