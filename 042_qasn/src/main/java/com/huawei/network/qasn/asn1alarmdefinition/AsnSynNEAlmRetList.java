/*
 * Keeps a list of AsnSynNEAlmRet results as a Vector and encodes it as one SEQUENCE OF. serialize
 * writes the elements in order, deserialize appends each decoded result until the decoder signals
 * the end, and print shows them comma-separated between braces.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSynNEAlmRetList extends Vector implements FStruct 
{
    public AsnSynNEAlmRetList() 
    {
    }
    
    /**
     * The copy shares the element objects with arg; an element of any other type fails with
     * ClassCastException.
     */
    public AsnSynNEAlmRetList (AsnSynNEAlmRetList arg) 
    {
	for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
	    this.addElement((AsnSynNEAlmRet) e.nextElement());
	}
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    ((AsnSynNEAlmRet) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// An empty encoded sequence adds nothing; decoded results are added after any elements already
	// present.
	while (!dec.finishedBy(seq_of_nr)) {
	    AsnSynNEAlmRet tmp = new AsnSynNEAlmRet();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}
    }

    public void print (java.io.PrintStream os, int indent) 
    {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    // No comma precedes the first element; for two elements exactly one comma is printed, and
	    // the last is followed by a newline.
	    if (!nonePrinted) os.println(',');
	    nonePrinted = false;
  int ii;
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    ((AsnSynNEAlmRet) e.nextElement()).print(os, indent + 2);
	    if (!e.hasMoreElements()) os.println();
	}
  int ii;
	for (ii = 0; ii < indent; ii++) os.print(' ');
	os.print('}');
    }

    // convenience function
    public void print (java.io.PrintStream os) 
    {
	this.print(os, 0);
    }

    // gives string representation of object
    public String toString()
    {
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	this.print(ps);
	ps.close();
	return(baos.toString());
    }
    
}
