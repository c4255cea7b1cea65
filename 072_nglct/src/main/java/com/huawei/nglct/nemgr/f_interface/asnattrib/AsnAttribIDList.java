/*
 * Carries a list of primitive ints as a SEQUENCE OF through the fstru Encoder and Decoder, one
 * integer per element in list order, and prints a readable dump of the same list.
 */
package com.huawei.nglct.nemgr.f_interface.asnattrib;

import gnu.trove.list.array.TIntArrayList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnAttribIDList extends TIntArrayList implements FStruct
{
	public AsnAttribIDList() {super();}
	
	/**
	 * Copies each int out of arg, so the two lists are independent afterwards.
	 */
	public AsnAttribIDList( AsnAttribIDList arg )
	{
		super();
		int j = arg.size();
		for(int i = 0; i < j; i += 1)
			add((int)arg.get(i));
	}
	
    @Override
	public void serialize( Encoder enc ) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		int j = size();
		for(int i = 0; i < j; i += 1)
			enc.serializeInteger((int)get(i));

		enc.finishedBy(seq_of_nr);
	}

    @Override
	public void deserialize( Decoder dec ) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Appends integers, after any the list already holds, until the decoder reports the end of
		// the sequence opened above.
		while( ! dec.finishedBy(seq_of_nr) )
		{
			int tmp = dec.deserializeIntegerAsInt();
			add(tmp);
		};
	}	
	
	public void print(PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnAttribIDList --");
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		int j = size();
		// For elements 5 and 7 at indent 0, this prints two spaces and 5, then a comma line, then
		// two spaces and 7, then a newline before the closing brace.
		for(int i = 0; i < j; i += 1)
		{
			if( ! nonePrinted ) 
				os.println(',');
			nonePrinted = false;
			for(int ii = 0; ii < indent + 2; ii += 1) os.print(' ');

			os.print((int)get(i));
			if( i == size() -1 ) os.println();
		};
		for(int ii = 0; ii < indent; ii += 1) os.print(' ');
		os.print('}');
	}
	
	public void print( PrintStream os )
    {
        print(os, 0);
    }
}
