/*
 * Holds an ordered, mutable list of QAsnQosClassifier elements in a raw Vector and moves it
 * through an ASN.1 SEQUENCE OF encoding. serialize opens the sequence-of on the Encoder, writes
 * each element in Vector order, and closes it with the handle it got back. deserialize reads
 * elements until the Decoder reports that same handle finished, appending each one. print and
 * toString render the same elements as indented text.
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
 * ASN.1 Struct for supporting the SEQUENCE OF ASN.1 Type, QAsnQosClassifierList
 */
public class QAsnQosClassifierList extends Vector implements FStruct
{
  public QAsnQosClassifierList( ) {}
  /**
   * Copies element references, not the elements themselves, so both lists share the same
   * QAsnQosClassifier objects; an element of any other type throws ClassCastException at the cast.
   */
  public QAsnQosClassifierList( QAsnQosClassifierList arg )
  {
    Enumeration e = arg.elements() ;  
    while( e.hasMoreElements( ) )
    {
      addElement( (QAsnQosClassifier)e.nextElement( ) );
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
        ((QAsnQosClassifier)e.nextElement()).serialize( enc ) ;
      }
    }
    enc.finishedBy( i_ ) ;
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int i_ ;
    i_ = dec.deserializeSequenceOf( ) ;
    // Appends to whatever the list already holds, so deserializing into a non-empty list keeps the
    // old elements ahead of the decoded ones.
    while( ! dec.finishedBy( i_ ) )
    {
      QAsnQosClassifier tmp = new QAsnQosClassifier( ) ;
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
      ((QAsnQosClassifier)e.nextElement()).print( os, indent+2 ) ;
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
