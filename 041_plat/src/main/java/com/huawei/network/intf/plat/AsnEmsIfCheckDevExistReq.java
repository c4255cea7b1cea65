/*
 * Holds a list of BigInteger values encoded as a SEQUENCE OF integers. Values are written in list
 * order and read back until the decoder reports the sequence finished; print and toString give one
 * value per indented line.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfCheckDevExistReq extends Vector implements FStruct
{
	//----------------------constructors-----------------------

	public AsnEmsIfCheckDevExistReq() {}

//----------------------copy constructor-----------------------

	public AsnEmsIfCheckDevExistReq(final AsnEmsIfCheckDevExistReq arg)
	{
	    // The BigInteger objects are shared with arg; because BigInteger is immutable, the two
	    // lists cannot change each other's values through them. Any other element type throws
	    // ClassCastException.
	    for( Enumeration e = arg.elements() ; e.hasMoreElements() ; ) {
	        addElement((BigInteger)((BigInteger)e.nextElement()));
	    }
	}

//----------------------serialize-----------------------

	public void serialize(final Encoder enc) throws FStruException
	{
	    int seq_of_nr = enc.serializeSequenceOf();
	
	    for( Enumeration e = elements() ; e.hasMoreElements() ; ) {
	        // Each value is written as a plain integer with no implicit tag, and deserialize reads
	        // each one back the same way.
	        enc.serializeInteger(((BigInteger)e.nextElement()));
	    }
	
	    enc.finishedBy(seq_of_nr);
	}

//----------------------deserialize-----------------------

	public void deserialize(final Decoder dec) throws FStruException
	{
	    int seq_of_nr = dec.deserializeSequenceOf();
	
	    // Decoded values are appended after any the list already holds.
	    while ( !dec.finishedBy(seq_of_nr) ) {
	        BigInteger tmp;
	        tmp = dec.deserializeInteger();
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
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        // For values 5 and 7 at indent 0, this prints the header, then "  5," and "  7" on
	        // their own lines, then "}" with no trailing newline.
	        os.print(((BigInteger)e.nextElement()).toString());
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
