/*
 * Ordered list of parameter keys, built on Vector, that encodes as an ASN.1 SEQUENCE OF. serialize
 * writes every element in list order, and deserialize reads elements until the decoder reports
 * that the list has ended. Each element must be an AsnDefaultSnmpParaKey, or the casts throw
 * ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * 参数结构体数组
 * @deprecated
 */
@Deprecated
public class AsnMapIfQueryDftParaReqSeqOf extends Vector
    implements FStruct
{

  public AsnMapIfQueryDftParaReqSeqOf()
  {
  }

  /**
   * Shallow copy: the new list holds the same element objects as src, so a change to an element
   * shows through both lists.
   */
  public AsnMapIfQueryDftParaReqSeqOf( AsnMapIfQueryDftParaReqSeqOf src )
  {
    for ( Enumeration e = src.elements(); e.hasMoreElements(); )
      addElement( (AsnDefaultSnmpParaKey) ((AsnDefaultSnmpParaKey)
          e.nextElement()) );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnDefaultSnmpParaKey) e.nextElement()).serialize( enc );
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test here; each pass appends one decoded element, so decoding
    // into a non-empty list keeps the old elements in front.
    while ( ! dec.finishedBy( seq_of_nr ) ) {
      AsnDefaultSnmpParaKey tmp = new AsnDefaultSnmpParaKey();
      tmp.deserialize( dec );
      addElement( tmp );
    }
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;
    int ii;

    os.println( "-- asn file name: AsnMapIfQueryDftParaReqSeqOf --" );
    os.println( "{ -- SEQUENCE OF --" );
    // A comma and newline come before every element except the first, and a newline follows the
    // last; an empty list goes straight from the header to the closing brace.
    for ( Enumeration e = elements(); e.hasMoreElements(); ) {
      if ( ! nonePrinted )
        os.println( ',' );
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ii++ )
        os.print( ' ' );
      ((AsnDefaultSnmpParaKey) e.nextElement()).print( os, indent + 2 );
      if ( ! e.hasMoreElements() )
        os.println();
    }
    for ( ii = 0; ii < indent; ii++ )
      os.print( ' ' );
    os.print( '}' );
  }

  public void print( PrintStream os )
  {
    print( os, 0 );
  }
}
