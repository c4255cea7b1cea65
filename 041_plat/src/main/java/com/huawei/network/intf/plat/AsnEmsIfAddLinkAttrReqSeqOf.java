/*
 * Holds a list of AsnTopoObjAttrTab entries as an encoded SEQUENCE OF. serialize writes each entry
 * in list order between the encoder's sequence-of start and its finishedBy call. deserialize
 * rebuilds the list from a decoder the same way, and print and toString give a brace-delimited
 * text dump.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfAddLinkAttrReqSeqOf extends Vector implements FStruct
{
	//----------------------constructors-----------------------

	public AsnEmsIfAddLinkAttrReqSeqOf() {}

//----------------------copy constructor-----------------------

	public AsnEmsIfAddLinkAttrReqSeqOf(AsnEmsIfAddLinkAttrReqSeqOf arg)
	{
	    // Adds the same element objects rather than copies, so a change to an entry shows in both
	    // lists; an element that is not an AsnTopoObjAttrTab throws ClassCastException.
	    for( Enumeration e = arg.elements() ; e.hasMoreElements() ; ) {
	        addElement((AsnTopoObjAttrTab)((AsnTopoObjAttrTab)e.nextElement()));
	    }
	}

//----------------------serialize-----------------------

	public void serialize(Encoder enc) throws FStruException
	{
	    int seq_of_nr = enc.serializeSequenceOf();

	    for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
	        ((AsnTopoObjAttrTab)((AsnTopoObjAttrTab)e.nextElement())).serialize(enc);
	    }

	    enc.finishedBy(seq_of_nr);
	}

//----------------------deserialize-----------------------

	public void deserialize(Decoder dec) throws FStruException
	{
	    int seq_of_nr = dec.deserializeSequenceOf();

	    // finishedBy is checked before each read, so an empty encoded sequence adds nothing;
	    // decoded entries are appended after any the list already holds.
	    while ( !dec.finishedBy(seq_of_nr) ) {
	        AsnTopoObjAttrTab tmp = new AsnTopoObjAttrTab();
	        tmp.deserialize(dec);
	        addElement(tmp);
	    }
	}

//----------------------print-----------------------

	public void print(PrintStream os, int indent)
	{
	    boolean nonePrinted = true;
	    os.println("{ -- SEQUENCE OF --");
	    // With two entries at indent 0 this prints the header line, two spaces and entry one, a
	    // comma line, two spaces and entry two, a newline, then the closing brace; an empty list
	    // prints only the header and the brace.
	    for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
	        if ( !nonePrinted )
	            os.println(',');
	        nonePrinted = false;
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        ((AsnTopoObjAttrTab)e.nextElement()).print(os, indent+2);
	        if ( !e.hasMoreElements() )
	            os.println();
	    }
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	}

	public void print(PrintStream os)
	{
	    print(os, 0);
	}

	public String toString()
	{
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    print(ps);
	    ps.close();
	    return baos.toString();
	}
}
