/*
 * Keeps a list of AsnNeAlmInfo entries as a Vector and encodes it as one SEQUENCE OF. Elements are
 * written in list order, decoded ones are appended until the decoder closes the sequence, and
 * print shows them comma-separated inside braces.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNeAlmInfoLst extends Vector implements FStruct 
{
    public AsnNeAlmInfoLst() 
    {
    }
    
    /**
     * Copies the element references, not the elements; a non-AsnNeAlmInfo element in arg fails
     * with ClassCastException.
     */
    public AsnNeAlmInfoLst (AsnNeAlmInfoLst arg) 
    {
	for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
	    this.addElement((AsnNeAlmInfo) e.nextElement());
	}
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    ((AsnNeAlmInfo) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The end check comes first, so an empty encoded list leaves this Vector unchanged; existing
	// elements are kept and new ones are added after them.
	while (!dec.finishedBy(seq_of_nr)) {
	    AsnNeAlmInfo tmp = new AsnNeAlmInfo();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}
    }

    public void print (java.io.PrintStream os, int indent) 
    {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    // A separator comma is printed before every element except the first; after the final
	    // element only a newline is printed.
	    if (!nonePrinted) os.println(',');
	    nonePrinted = false;
  int ii;
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    ((AsnNeAlmInfo) e.nextElement()).print(os, indent + 2);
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
