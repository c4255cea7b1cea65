/*
 * Keeps an ordered list of QAsnTPNamePair values and converts it to and from an encoded SEQUENCE
 * OF with the fstru Encoder and Decoder, or to indented text. Each element serializes,
 * deserializes and prints itself. The list only opens and closes the enclosing sequence and adds
 * separators between elements.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF
 *
 */

public class QAsnTPNamePairList
			extends Vector
			implements FStruct
{
	/**
	 * Constructs an empty list.
	 */
	public QAsnTPNamePairList()
	{
	}

	/**
	 * Constructs a copy of another instance that shares its elements.
	 */
	public QAsnTPNamePairList( QAsnTPNamePairList arg )
	{
		Enumeration e= arg.elements();
		for(;e.hasMoreElements();)
			this.addElement( (QAsnTPNamePair) e.nextElement() );
	}

	/**
	 * Overrides FStruct::serialize.
	 */
	public void serialize( Encoder enc )
    throws FStruException
  {
    int seq_of_nr= enc.serializeSequenceOf();

    Enumeration e= elements();
    for(;e.hasMoreElements();)
    	((QAsnTPNamePair) e.nextElement()).serialize( enc );

    enc.finishedBy(seq_of_nr);
  }

	/**
	 * Overrides FStruct::deserialize.
	 */
	public void deserialize( Decoder dec )
    throws FStruException
  {
    int seq_of_nr= dec.deserializeSequenceOf();

    // finishedBy is checked before each element, so an empty encoded sequence adds nothing; new
    // pairs are appended after the ones already held.
    while(!dec.finishedBy(seq_of_nr))
    {
      QAsnTPNamePair tmp= new QAsnTPNamePair();
      tmp.deserialize( dec );
      addElement( tmp );
    }
  }

	/**
	 * Overrides FStruct::print.
	 */
	public void print( PrintStream os, int indent )
	{
	  // For two elements at indent 0 the output is the header line, then each element indented two
	  // spaces with a comma after all but the last and a newline after the last, then '}'. An
	  // empty list prints just the header and '}'.
	  boolean nonePrinted= true;
	  os.println("{ -- SEQUENCE OF --");

	  Enumeration e= elements();
	  for(;e.hasMoreElements();)
	  {
	    if( !nonePrinted )
	      os.println(',');

	    nonePrinted= false;

	    for( int ii=0; ii<indent+2; ii++ ) os.print(' ');
	    ((QAsnTPNamePair) e.nextElement()).print( os, indent+2 );

	    if( !e.hasMoreElements() )
	      os.println();
	  }

	  for( int ii=0; ii<indent; ii++ ) os.print(' ');
	  os.print('}');
	}

	/**
	 * Overrides FStruct::print.
	 */
	public void print( PrintStream os )
	{
		print( os, 0 );
	}

	public String toString()
	{
	  ByteArrayOutputStream baos= new ByteArrayOutputStream();
	  PrintStream ps= new PrintStream( baos );
	  print( ps );
	  ps.close();
	  return baos.toString();
	}
}
