/*
 * Stores AsnPara entries in a Vector and encodes them as a sequence-of in element order. Decoding
 * appends each AsnPara it reads until the decoder signals the end of the list. Printing places the
 * entries one per line, separated by commas, two spaces deeper than the enclosing indent.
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

public class ResultRspSeqOf extends Vector implements FStruct
{


  public ResultRspSeqOf()  
  {
  }
  
  public ResultRspSeqOf(ResultRspSeqOf arg)      
  {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      // The new list references the same AsnPara objects as arg rather than copies of them.
      addElement( (AsnPara)(e.nextElement() ) );
    }
  }

  public void serialize(Encoder enc)
    throws FStruException 
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for(   Enumeration e = elements();
           e.hasMoreElements(); ) {
      ((AsnPara)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException 
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Unlike the sequence readers, this loop uses finishedBy's result to decide when to stop.
    // Elements are appended to whatever the list already holds.
    while( !dec.finishedBy(seq_of_nr) )
    {
      AsnPara  tmp = new  AsnPara ();
      tmp.deserialize(dec);
      addElement( tmp );
    }
  }

  public void print( PrintStream o, int indent ) 
  {
    boolean		nonePrinted = true;

    o.println( "{ -- SEQUENCE OF --" );    
    for (    Enumeration e = elements();
             e.hasMoreElements(); )
    {
      if( !nonePrinted )
      {
        o.println( ',' );
      }
      nonePrinted = false;

      for( int ii = 0; ii < indent + 2; ii++ )
      {
  	  o.print( ' ' );
      }

      ((AsnPara)(e.nextElement() )).print( o, indent + 2 );
      // After the last entry a newline is written instead of a comma, so an empty list prints only
      // "{ -- SEQUENCE OF --" and "}".
      if( !e.hasMoreElements() )
      {
        o.println();
      }
    }

    for( int ii = 0; ii < indent; ii++ )
    {
  	o.print( ' ' );
    }
    o.print( '}' );
  }

  public void print( PrintStream o ) 
  {
    print( o, 0 );
  }

  public String toString() 
  {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return( baos.toString() );
  }
}
