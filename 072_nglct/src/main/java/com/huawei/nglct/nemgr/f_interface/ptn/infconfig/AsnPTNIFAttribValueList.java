/*
 * Keeps an ordered list of attribute records by extending Vector and encodes it as a sequence-of.
 * Each entry is written and read by the element's own serialize and deserialize. deserialize
 * appends to whatever the list already holds, and print lays the elements out one per indented
 * line between braces.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.infconfig;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNIFAttribValueList
	extends Vector
	implements FStruct
{

	/**
	 * Default constructor
	 */
	public AsnPTNIFAttribValueList() {}

	/**
	 * Copy constructor (elements are shared, not copied)
	 */
	public AsnPTNIFAttribValueList( AsnPTNIFAttribValueList other )
	{	
		final Enumeration eList = other.elements();
		while( eList.hasMoreElements() )
		{
			// Each element is cast to AsnPTNIFAttribValue, here and in serialize and print, so an
			// element of any other type stored in the Vector throws ClassCastException.
			this.addElement( (AsnPTNIFAttribValue)eList.nextElement() );
		}
	}

	/**
	 * Serialization code
	 */
	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		final Enumeration eList = this.elements();
		while( eList.hasMoreElements() )
		{
			((AsnPTNIFAttribValue)eList.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserialization code
	 */
	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decodes one record per pass until finishedBy reports that the sequence-of is used up; an
		// encoded empty list adds nothing.
		while ( !dec.finishedBy(seq_of_nr) )
		{
			final AsnPTNIFAttribValue tmp = new AsnPTNIFAttribValue();
			tmp.deserialize(dec);
			this.addElement( tmp );
		}
	}

	/**
	 * Print code (indented for embedded usage)
	 */
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		final Enumeration eList = this.elements();
		while( eList.hasMoreElements() )
		{
			// A comma comes before every element except the first, and a newline comes only after
			// the last; an empty list prints just the header line and the closing brace.
			if ( !nonePrinted )
			{
				os.println(',');
			}
			nonePrinted = false;
			
			for (int ii=0; ii < indent+2; ++ii) os.print(' ');
			((AsnPTNIFAttribValue)eList.nextElement()).print(os, indent+2);
			if ( !eList.hasMoreElements() )
			{
				os.println();
			}
		}
		for (int ii=0; ii < indent; ++ii) os.print(' ');
		os.print('}');

	}
	
	/**
	 * Print code (standalone usage)
	 */
	public void print(PrintStream os)
	{
		this.print(os, 0);
	}
}
