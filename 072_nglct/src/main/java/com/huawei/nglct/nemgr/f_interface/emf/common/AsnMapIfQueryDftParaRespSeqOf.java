/*
 * Vector-based list of AsnDefaultSnmpPara entries, encoded as an ASN.1 SEQUENCE OF and used as the
 * parameter list of the response. Encoding walks the elements in order and decoding reads entries
 * until the decoder says the list is closed, so the order on the wire equals the list order. An
 * element of any other type makes serialize, print and the copy constructor throw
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
public class AsnMapIfQueryDftParaRespSeqOf extends Vector implements
    FStruct
{

  public AsnMapIfQueryDftParaRespSeqOf()
  {
  }

  public AsnMapIfQueryDftParaRespSeqOf( AsnMapIfQueryDftParaRespSeqOf src )
  {
    // The outer cast only rechecks the type; entries are added by reference, not copied.
    for ( Enumeration e = src.elements(); e.hasMoreElements(); )
      addElement( (AsnDefaultSnmpPara) ((AsnDefaultSnmpPara) e.nextElement()) );
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for ( Enumeration e = elements(); e.hasMoreElements(); )
      ((AsnDefaultSnmpPara) e.nextElement()).serialize( enc );
    enc.finishedBy( seq_of_nr );
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass creates a new entry, decodes it and appends it; an empty encoded list ends the
    // loop at once.
    while ( ! dec.finishedBy( seq_of_nr ) ) {
      AsnDefaultSnmpPara tmp = new AsnDefaultSnmpPara();
      tmp.deserialize( dec );
      addElement( tmp );
    }
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true;
    int ii;

    os.println( "-- asn file name: AsnMapIfQueryDftParaRespSeqOf --" );
    os.println( "{ -- SEQUENCE OF --" );
    // From the second element on, each element is preceded by a comma and newline; a newline is
    // printed only after the last, so an empty list prints just the header and the brace.
    for ( Enumeration e = elements(); e.hasMoreElements(); ) {
      if ( ! nonePrinted )
        os.println( ',' );
      nonePrinted = false;
      for ( ii = 0; ii < indent + 2; ii++ )
        os.print( ' ' );
      ((AsnDefaultSnmpPara) e.nextElement()).print( os, indent + 2 );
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
