/*
 * Holds AsnPara entries in a Vector and encodes them as a sequence-of, one element after another
 * in Vector order. deserialize reads AsnPara elements until the decoder reports the end of the
 * list, and print lays the entries out comma-separated one indent level deeper.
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

public class ResultExtRspSeqOf extends Vector implements FStruct
{


  public ResultExtRspSeqOf()  
  {
  }
  
  public ResultExtRspSeqOf(ResultExtRspSeqOf arg)      
  {
    Enumeration e = arg.elements();
    while( e.hasMoreElements() )
    {
      // Adds the same AsnPara object, not a copy, so both lists refer to shared entries; an
      // element that is not an AsnPara throws ClassCastException.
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

    // Each pass decodes one AsnPara and appends it. The list is not cleared first, so decoding
    // into a non-empty list keeps the old entries ahead of the new ones.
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

    // At indent 0, two entries print as this header, then each entry on its own line indented two
    // spaces with a comma only after the first, then "}". An empty list prints just the header and
    // "}".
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
