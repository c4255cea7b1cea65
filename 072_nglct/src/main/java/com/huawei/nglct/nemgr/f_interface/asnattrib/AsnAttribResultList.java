/*
 * Keeps AsnAttribResult entries in a raw Vector and encodes them as a SEQUENCE OF, with each
 * element writing itself in turn. deserialize rebuilds the entries in the same order, and print
 * nests each entry's dump inside this list's braces.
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
public class AsnAttribResultList extends Vector implements FStruct
{
	public AsnAttribResultList() {super();}
	
	/**
	 * Adds arg's element objects themselves rather than copies, so a change to an entry shows
	 * through both lists. An element that is not an AsnAttribResult makes the cast throw
	 * ClassCastException.
	 */
	public AsnAttribResultList( AsnAttribResultList arg )
	{
		super();
		
		Enumeration e = arg.elements();
		while( e.hasMoreElements() )
			addElement((AsnAttribResult)e.nextElement());
	}
	
    @Override
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while( e.hasMoreElements() )
			((AsnAttribResult)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}

    @Override
	public void deserialize( Decoder dec ) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Each pass builds a new AsnAttribResult and lets it consume its own SEQUENCE. Entries are
		// appended after any that are already present.
		while( ! dec.finishedBy(seq_of_nr) )
		{
			AsnAttribResult tmp = new AsnAttribResult();
			tmp.deserialize(dec);
			addElement(tmp);
		};
	}	
	
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnAttribResultList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements(); 
		while( e.hasMoreElements() )
		{
			if( ! nonePrinted ) 
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			((AsnAttribResult)e.nextElement()).print(os, indent + 2);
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
