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
 * Mapped from <CODE>SEQUENCE OF QAsnuTQosTrafficClassifier</CODE>. Holds
 * QAsnuTQosTrafficClassifier elements and encodes/decodes them through the
 * <CODE>Encoder</CODE> and <CODE>Decoder</CODE> classes.
 */
@SuppressWarnings("unchecked")
public class QAsnuTQosTrafficClassifierList  extends Vector
         implements FStruct
{
  public QAsnuTQosTrafficClassifierList( )
  {
  }
  
  /**
   * Fills the new QAsnuTQosTrafficClassifierList object with the elements of
   * <CODE>a_QAsnuTQosTrafficClassifierList</CODE>. The elements themselves are
   * shared, not copied.
   *
   * @param a_QAsnuTQosTrafficClassifierList  The QAsnuTQosTrafficClassifierList to copy the elements from.
   */
  public QAsnuTQosTrafficClassifierList( QAsnuTQosTrafficClassifierList a_QAsnuTQosTrafficClassifierList )
  {
    // Only references are copied: a classifier changed through one list is changed in the other.
    for ( Enumeration elems = a_QAsnuTQosTrafficClassifierList.elements( ); elems.hasMoreElements( ); ) {
      addElement( (QAsnuTQosTrafficClassifier)(Object) ( (QAsnuTQosTrafficClassifier) elems.nextElement( ) ) );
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
    // The returned number must be given back to finishedBy so the right sequence is closed.
    int seqOfNr = enc.serializeSequenceOf( );
    QAsnuTQosTrafficClassifier origElem;
    
    for ( Enumeration elems = elements( ); elems.hasMoreElements( ); ) {
      origElem = (QAsnuTQosTrafficClassifier) elems.nextElement( );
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
    QAsnuTQosTrafficClassifier elem;
      
    // Each element is a new object, so decoded elements never share state. Elements already in the
    // list are kept, and new ones are added after them.
    while ( ! dec.finishedBy( seqOfNr ) ) {
      elem = new QAsnuTQosTrafficClassifier( );
      elem.deserialize( dec );
      addElement( elem );
    }
  }
  
  public void print( PrintStream os, int indent )
  {
    boolean first = true;
    int i;
    
    os.println( "{ -- SEQUENCE OF --" );
    // Commas go between elements only. An empty list prints the opening line followed directly by
    // the closing brace.
    for ( Enumeration elems = elements( ); elems.hasMoreElements( ); ) {
      if ( ! first ) {
        os.println( ',' );
      }
      first = false;
      for ( i = 0; i < indent + 2; i++ ) {
        os.print( ' ' );
      }
      ( (QAsnuTQosTrafficClassifier) elems.nextElement( ) ).print( os, indent + 2 );
      if ( ! elems.hasMoreElements( ) ) {
        os.println( );
      }
    }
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
