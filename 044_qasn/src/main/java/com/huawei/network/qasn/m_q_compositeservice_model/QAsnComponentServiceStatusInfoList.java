/*
 * Keeps status entries in order in a raw Vector and encodes them as one sequence-of, with each
 * entry encoded by its own serialize in list order. deserialize builds a new entry for each
 * encoded element until the decoder reports the end, and appends it to the existing contents, so
 * call it on an empty list to get only the decoded entries. print and toString render the list as
 * indented text.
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

public class QAsnComponentServiceStatusInfoList
	extends Vector
	implements FStruct
{
	public QAsnComponentServiceStatusInfoList()
	{}

	/**
	 * The copy holds the same entry objects as arg, so changing an entry's fields shows through
	 * both lists.
	 */
	public QAsnComponentServiceStatusInfoList( QAsnComponentServiceStatusInfoList arg )	
	{
		for ( Enumeration e = arg.elements(); e.hasMoreElements(); )
			addElement((QAsnComponentServiceStatusInfo)(QAsnComponentServiceStatusInfo)e.nextElement());
	}

	public void serialize( Encoder enc )
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		for ( Enumeration e = elements(); e.hasMoreElements(); )
			((QAsnComponentServiceStatusInfo)(QAsnComponentServiceStatusInfo)e.nextElement()).serialize(enc);
		enc.finishedBy( seq_of_nr );
	} // end serialize

	public void deserialize( Decoder dec )
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The finish check is made before each element, so an encoding with no elements adds
		// nothing.
		while ( ! dec.finishedBy( seq_of_nr ) )
		{
			QAsnComponentServiceStatusInfo tmp = new QAsnComponentServiceStatusInfo();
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
			((QAsnComponentServiceStatusInfo)(QAsnComponentServiceStatusInfo)e.nextElement()).print(os, indent+2);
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
