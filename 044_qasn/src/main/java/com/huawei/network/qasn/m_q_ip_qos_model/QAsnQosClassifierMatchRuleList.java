/*
 * Holds QAsnQosClassifierMatchRule elements in a raw Vector and encodes them as an ASN.1 SEQUENCE
 * OF in Vector order. deserialize reads them back by appending until the Decoder reports the
 * handle from deserializeSequenceOf finished, and print and toString give the same elements as
 * indented text.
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
 * ASN.1 Struct for supporting the SEQUENCE OF ASN.1 Type, QAsnQosClassifierMatchRuleList
 */
public class QAsnQosClassifierMatchRuleList extends Vector implements FStruct
{
  public QAsnQosClassifierMatchRuleList( ) {}
  public QAsnQosClassifierMatchRuleList( QAsnQosClassifierMatchRuleList arg )
  {
    Enumeration e = arg.elements() ;  
    while( e.hasMoreElements( ) )
    {
      addElement( (QAsnQosClassifierMatchRule)e.nextElement( ) );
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
        ((QAsnQosClassifierMatchRule)e.nextElement()).serialize( enc ) ;
      }
    }
    enc.finishedBy( i_ ) ;
  }

  public void deserialize( Decoder dec ) throws FStruException
  {
    int i_ ;
    i_ = dec.deserializeSequenceOf( ) ;
    while( ! dec.finishedBy( i_ ) )
    {
      QAsnQosClassifierMatchRule tmp = new QAsnQosClassifierMatchRule( ) ;
      tmp.deserialize( dec ) ;
      addElement( tmp ) ;
    }
  }

  public void print( PrintStream os, int indent )
  {
    // Tracks the first element so commas go only between elements: for two elements at indent 0
    // the output is the header line, then two spaces, the first element and a comma line, then two
    // spaces, the second element, a line break and the closing brace. An empty list prints the
    // header line followed directly by the brace.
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
      ((QAsnQosClassifierMatchRule)e.nextElement()).print( os, indent+2 ) ;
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
