/*
 * Ordered list of QAsnTrunkBind entries, based on Vector, that encodes itself as a sequence-of and
 * decodes by reading entries until the decoder reports the end. Every element is expected to be a
 * QAsnTrunkBind: serialize, print and the copy constructor cast to that type.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkBindList extends Vector implements FStruct {
  public QAsnTrunkBindList() {
  }
  /**
   * Shallow copy: the new list holds the same element objects, and an element of any other type
   * fails the cast with ClassCastException.
   */
  public QAsnTrunkBindList( QAsnTrunkBindList arg ) {
    for( Enumeration e=arg.elements(); e.hasMoreElements(); ) 
      addElement( (QAsnTrunkBind) e.nextElement() );
  }
  public void serialize( Encoder enc ) throws FStruException {
    // The number returned by serializeSequenceOf is passed to finishedBy once all elements are
    // written; an empty list still produces the sequence-of wrapper.
    int seq_of_nr = enc.serializeSequenceOf();
    //BEGIN SERIALIZE VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) 
      ((QAsnTrunkBind) e.nextElement()).serialize( enc );
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_of_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnTrunkBind tmp;
    //BEGIN DESERIALIZE VARIABLES
    while( !dec.finishedBy( seq_of_nr ) ) {
      tmp = new QAsnTrunkBind();
      tmp.deserialize( dec );
      addElement( tmp );
    }
    //END DESERIALIZE VARIABLES
  }
  /**
   * With indent 0 and two entries, the output is "{ -- SEQUENCE OF --", then two entries each
   * indented by two spaces with a comma after the first, then "}"; an empty list prints only the
   * header line and the brace.
   */
  public void print( PrintStream os, int indent ) {
    boolean nonePrinted = true;
    os.println( "{ -- SEQUENCE OF --" );
    //BEGIN PRINT VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) {
      if( !nonePrinted ) os.println( ',' );
      nonePrinted = false;
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      ((QAsnTrunkBind) e.nextElement()).print( os, indent+2 );
      // Only after the final element does a plain newline go out, so the closing brace starts on
      // its own line.
      if( !e.hasMoreElements() ) os.println(); }
    //END PRINT VARIABLES
    for( int ii=0; ii<indent; ++ii ) os.print( ' ' );
    os.print( '}' );
  }
  public void print( PrintStream os ) {
    print( os, 0 );
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }
}
