package com.huawei.network.qasn.m_q_ipqos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Mapped from <CODE>SEQUENCE OF QAsnuTQosPlcyInfo</CODE>. Holds
 * QAsnuTQosPlcyInfo elements and encodes/decodes them through the
 * <CODE>Encoder</CODE> and <CODE>Decoder</CODE> classes.
 */
@SuppressWarnings("unchecked")
public class QAsnuTQosPlcyInfoList  extends Vector
         implements FStruct
{
  public QAsnuTQosPlcyInfoList( )
  {
  }
  
  /**
   * Fills the new QAsnuTQosPlcyInfoList object with the elements of
   * <CODE>a_QAsnuTQosPlcyInfoList</CODE>. The elements themselves are shared,
   * not copied.
   *
   * @param a_QAsnuTQosPlcyInfoList  The QAsnuTQosPlcyInfoList to copy the elements from.
   */
  public QAsnuTQosPlcyInfoList( QAsnuTQosPlcyInfoList a_QAsnuTQosPlcyInfoList )
  {
    // The elements are added as they stand, so changing an element in either list changes it in
    // both.
    for ( Enumeration elems = a_QAsnuTQosPlcyInfoList.elements( ); elems.hasMoreElements( ); ) {
      addElement( (QAsnuTQosPlcyInfo)(Object) ( (QAsnuTQosPlcyInfo) elems.nextElement( ) ) );
    }
  }
 
  
  /**
   * Encodes the sequence and all its elements through the specified encoder object.
   *
   * @param enc     The encoder object to be used
   */
  public void serialize( Encoder enc )
    throws FStruException
  {
    // The number returned here must be passed to finishedBy so the encoder closes this sequence
    // and not an enclosing one.
    int seqOfNr = enc.serializeSequenceOf( );
    QAsnuTQosPlcyInfo origElem;
    
    for ( Enumeration elems = elements( ); elems.hasMoreElements( ); ) {
      origElem = (QAsnuTQosPlcyInfo) elems.nextElement( );
      origElem.serialize( enc );
    }
    enc.finishedBy( seqOfNr );
  }
  
  /**
   * Decodes elements until the end of the sequence and appends them to this list.
   *
   * @param dec     The decoder object to use for decoding
   */
  public void deserialize( Decoder dec )
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf( );
    QAsnuTQosPlcyInfo elem;
      
    // An empty sequence adds nothing, and elements already in the list are kept, so decoding into
    // a non-empty list appends to it.
    while ( ! dec.finishedBy( seqOfNr ) ) {
      elem = new QAsnuTQosPlcyInfo( );
      elem.deserialize( dec );
      addElement( elem );
    }
  }
  
  public void print( PrintStream os, int indent )
  {
    // Commas go between elements only; the last element gets a bare line break so the closing
    // brace lands on its own line.
    boolean first = true;
    int i;
    
    os.println( "{ -- SEQUENCE OF --" );
    for ( Enumeration elems = elements( ); elems.hasMoreElements( ); ) {
      if ( ! first ) {
        os.println( ',' );
      }
      first = false;
      for ( i = 0; i < indent + 2; i++ ) {
        os.print( ' ' );
      }
      ( (QAsnuTQosPlcyInfo) elems.nextElement( ) ).print( os, indent + 2 );
      if ( ! elems.hasMoreElements( ) ) {
        os.println( );
      }
    }
    // With no elements the output is the opening line followed directly by the closing brace.
    for ( i = 0; i < indent; i++ ) {
      os.print( ' ' );
    }
    os.print( '}' );
  }
  
  public void print( PrintStream os )
  {
    print( os, 0 );
  }
  
  public String toString( )
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream( );
    PrintStream ps = new PrintStream( baos );
    
    print( ps );
    ps.close( );
    return baos.toString( );
  }
}
