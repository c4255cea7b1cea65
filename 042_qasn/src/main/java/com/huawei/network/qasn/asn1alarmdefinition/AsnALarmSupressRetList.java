/*
 * Keeps a list of AsnALarmSupressRet entries as a Vector and encodes it as one SEQUENCE OF.
 * serialize writes each element in list order, deserialize appends decoded entries until the
 * decoder reports the end, and print lists the elements comma-separated inside braces.
 */
package com.huawei.network.qasn.asn1alarmdefinition;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnALarmSupressRetList extends Vector implements FStruct 
{
    public AsnALarmSupressRetList() 
    {
    }
    
    /**
     * The new list holds the same element objects as arg, not copies; any element that is not an
     * AsnALarmSupressRet raises ClassCastException.
     */
    public AsnALarmSupressRetList (AsnALarmSupressRetList arg) 
    {
	for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
	    this.addElement((AsnALarmSupressRet) e.nextElement());
	}
    }

    public void serialize (Encoder enc) throws FStruException 
    {
	int seq_of_nr = enc.serializeSequenceOf();
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    ((AsnALarmSupressRet) e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize (Decoder dec) throws FStruException 
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Entries are
	// appended, so decoding into a non-empty list keeps its existing elements.
	while (!dec.finishedBy(seq_of_nr)) {
	    AsnALarmSupressRet tmp = new AsnALarmSupressRet();
	    tmp.deserialize(dec);
	    this.addElement(tmp);
	}
    }

    public void print (java.io.PrintStream os, int indent) 
    {
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for (Enumeration e = elements(); e.hasMoreElements(); ) {
	    // Commas go only between elements: three elements give two commas, and the last element is
	    // followed by a bare newline instead.
	    if (!nonePrinted) os.println(',');
	    nonePrinted = false;
  int ii;
	for (ii = 0; ii < indent + 2; ii++) os.print(' ');
	    ((AsnALarmSupressRet) e.nextElement()).print(os, indent + 2);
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
