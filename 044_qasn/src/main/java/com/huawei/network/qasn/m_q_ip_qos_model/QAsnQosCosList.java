/*
 * Holds QAsnQosCos records in a raw Vector and encodes them as an ASN.1 SEQUENCE OF, serializing
 * each element in Vector order between serializeSequenceOf and finishedBy with the same handle.
 * deserialize reads QAsnQosCos values until the Decoder reports that handle finished, appending
 * each to the list.
 */
package com.huawei.network.qasn.m_q_ip_qos_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 Struct for supporting the SEQUENCE OF ASN.1 Type, QAsnQosCosList
 */
public class QAsnQosCosList extends Vector implements FStruct
{
  public QAsnQosCosList( ) {}
  /**
   * Shallow: the new list holds the same QAsnQosCos objects, so editing an element through one
   * list changes it in the other.
   */
  public QAsnQosCosList( QAsnQosCosList arg )
  {
    Enumeration e = arg.elements() ;  
    while( e.hasMoreElements( ) )
    {
      addElement( (QAsnQosCos)e.nextElement( ) );
    }
  }

  public void serialize( Encoder enc ) throws FStruException
  {
    int i_ ;
    i_ = enc.serializeSequenceOf( ) ;
    {
      Enumeration e = elements() ;
      while (e.hasMoreElements())
      {
        ((QAsnQosCos)e.nextElement()).serialize( enc ) ;
      }
    }
    enc.finishedBy( i_ ) ;
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int i_ ;
    i_ = dec.deserializeSequenceOf( ) ;
    // The end test runs before each element, so an empty encoded sequence adds nothing, and
    // elements already in the list are kept.
    while( ! dec.finishedBy( i_ ) )
    {
      QAsnQosCos tmp = new QAsnQosCos( ) ;
      tmp.deserialize( dec ) ;
      addElement( tmp ) ;
    }
  }

  public void print( PrintStream os, int indent )
  {
    boolean nonePrinted = true ;
    os.println( "{ -- SEQUENCE OF --" ) ;
    Enumeration e = elements() ;
    while (e.hasMoreElements())
    {
      if( ! nonePrinted )
      {
        os.println( ',' ) ;
      }
      nonePrinted = false ;
      for( int ii = 0 ; ii < indent+2 ; ii++ )
      {
        os.print( ' ' ) ;
      }
      ((QAsnQosCos)e.nextElement()).print( os, indent+2 ) ;
      // Only the last element gets a bare line break, so the closing brace lands on its own line
      // at the outer indent.
      if (!e.hasMoreElements())
      {
        os.println( ) ;
      }
    }
    for( int ii = 0 ; ii < indent ; ii++ )
    {
      os.print( ' ' ) ;
    }
    os.print( '}' ) ;
  }
  public void print( PrintStream os )
  {
    print( os, 0 ) ;
  }
  @Override
  public String toString( )
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream( ) ;
    PrintStream ps = new PrintStream( baos ) ;
    print( ps ) ;
    ps.close( ) ;
    return baos.toString( ) ;
  }
}
