/*
 * Keeps AsnAttribValue entries in a raw Vector and encodes them as a SEQUENCE OF, one nested
 * SEQUENCE per entry. deserialize rebuilds the entries in order, and print nests each entry's dump
 * inside this list's braces.
 */
package com.huawei.nglct.nemgr.f_interface.asnattrib;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAttribValueList extends Vector implements FStruct
{
	public AsnAttribValueList() {super();}
	
	/**
	 * Adds arg's element objects themselves rather than copies, so changes to an entry show in
	 * both lists. A non-AsnAttribValue element makes the cast throw ClassCastException.
	 */
	public AsnAttribValueList( AsnAttribValueList arg )
	{
		super();
		
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((AsnAttribValue)e.nextElement());
	}
	
    @Override
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while( e.hasMoreElements() )
			((AsnAttribValue)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

    @Override
	public void deserialize( Decoder dec ) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Each entry gets a new AsnAttribValue, so absent optional fields keep constructor
		// defaults. Entries are appended after any the list already holds.
		while( ! dec.finishedBy(seq_of_nr) )
		{
			AsnAttribValue tmp = new AsnAttribValue();
			tmp.deserialize(dec);
			addElement(tmp);
		};
	}	
	
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnAttribValueList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements(); 
		while( e.hasMoreElements() )
		{
			if( ! nonePrinted ) 
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((AsnAttribValue)e.nextElement()).print(os, indent + 2);
			if( ! e.hasMoreElements() ) os.println();
		};
		for(int ii = 0; ii < indent; ii += 1) os.print(' ');
		os.print('}');
	}
	
	public void print( PrintStream os )
    {
        print(os, 0);
    }
}
