/*
 * Keeps an ordered list of keys in a raw Vector and encodes it as a sequence-of, with each element
 * written by its own serialize in list order. deserialize creates a fresh key for each encoded
 * element until the decoder reports the end, and appends it to whatever the list already holds.
 * print lists the elements comma-separated inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_compositeservice_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnComponentServiceKeyList
	extends Vector
	implements FStruct
{
	public QAsnComponentServiceKeyList()
	{}

	/**
	 * Copies only the references, so both lists share the same key objects; any element that is
	 * not a key makes the cast throw ClassCastException.
	 */
	public QAsnComponentServiceKeyList( QAsnComponentServiceKeyList arg )	
	{
		for ( Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement((QAsnComponentServiceKey)(QAsnComponentServiceKey)e.nextElement());
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnComponentServiceKey)(QAsnComponentServiceKey)e.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	} // end serialize

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an encoding with no elements leaves the list
		// unchanged.
		while ( ! dec.finishedBy( seq_of_nr ) )
		{
			QAsnComponentServiceKey tmp = new QAsnComponentServiceKey();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	} // end deserialize

	public void print( PrintStream os, int indent )
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for ( Enumeration e = elements(); e.hasMoreElements(); )
		{
			if ( ! nonePrinted)
				os.println(',');
			nonePrinted = false;
			for ( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			((QAsnComponentServiceKey)(QAsnComponentServiceKey)e.nextElement()).print(os, indent+2);
			if ( ! e.hasMoreElements() )
    			os.println();
		} // end for
		for ( int ii = 0; ii < indent; ++ii )
			os.print(' ');
		os.print('}');
	} // end print

	public void print( PrintStream os )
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
	} // end toString

} // end class
