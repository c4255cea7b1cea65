/*
 * Holds a list of AsnDevExist entries encoded as a SEQUENCE OF. serialize writes each entry in
 * list order between the encoder's start and finishedBy call, and deserialize reads entries until
 * the decoder reports the sequence finished. print and toString give a brace-delimited text dump.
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

public class AsnEmsIfCheckDevExistAckSeqOf extends Vector implements FStruct
{
	//----------------------constructors-----------------------

	public AsnEmsIfCheckDevExistAckSeqOf() {}

//----------------------copy constructor-----------------------

	public AsnEmsIfCheckDevExistAckSeqOf(final AsnEmsIfCheckDevExistAckSeqOf arg)
	{
	    // Shares the element objects with arg rather than copying them; any element that is not an
	    // AsnDevExist throws ClassCastException.
	    for( Enumeration e = arg.elements() ; e.hasMoreElements() ; ) {
	        addElement((AsnDevExist)((AsnDevExist)e.nextElement()));
	    }
	}

//----------------------serialize-----------------------

	public void serialize(final Encoder enc) throws FStruException
	{
	    int seq_of_nr = enc.serializeSequenceOf();
	
	    for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
	        ((AsnDevExist)((AsnDevExist)e.nextElement())).serialize(enc);
	    }
	
	    enc.finishedBy(seq_of_nr);
	}

//----------------------deserialize-----------------------

	public void deserialize(final Decoder dec) throws FStruException
	{
	    int seq_of_nr = dec.deserializeSequenceOf();
	
	    // finishedBy is checked before each read, so an empty encoded sequence adds nothing;
	    // decoded entries are appended after any the list already holds.
	    while ( !dec.finishedBy(seq_of_nr) ) {
	        AsnDevExist tmp = new AsnDevExist();
	        tmp.deserialize(dec);
	        addElement(tmp);
	    }
	}

//----------------------print-----------------------

	public void print(final PrintStream os, int indent)
	{
	    boolean nonePrinted = true;
	    os.println("{ -- SEQUENCE OF --");
	    for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
	        if ( !nonePrinted )
	            os.println(',');
	        nonePrinted = false;
	        // Each entry starts indent+2 spaces in and is printed at that deeper indent, so its
	        // own nested lines and closing brace line up beneath it.
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        ((AsnDevExist)e.nextElement()).print(os, indent+2);
	        if ( !e.hasMoreElements() )
	            os.println();
	    }
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	}

	public void print(final PrintStream os)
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
