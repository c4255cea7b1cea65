/*
 * Vector-based list of QAsnVcTrunkIDSerID values that encodes as a sequence-of and decodes element
 * by element until the decoder reports the end. Each method that reads elements casts them to
 * QAsnVcTrunkIDSerID. Decoding adds to the current contents rather than replacing them.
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

public class QAsnVcTrunkIDSerIDList extends Vector implements FStruct {
  public QAsnVcTrunkIDSerIDList() {
  }
  /**
   * Produces a second list over the same element objects; no element is copied, and a wrongly
   * typed element throws ClassCastException during the cast.
   */
  public QAsnVcTrunkIDSerIDList( QAsnVcTrunkIDSerIDList arg ) {
    for( Enumeration e=arg.elements(); e.hasMoreElements(); ) 
      addElement( (QAsnVcTrunkIDSerID) e.nextElement() );
  }
  public void serialize( Encoder enc ) throws FStruException {
    // Opens the sequence-of, lets each element encode itself in list order, then closes it with
    // finishedBy using the number the open returned.
    int seq_of_nr = enc.serializeSequenceOf();
    //BEGIN SERIALIZE VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) 
      ((QAsnVcTrunkIDSerID) e.nextElement()).serialize( enc );
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_of_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnVcTrunkIDSerID tmp;
    //BEGIN DESERIALIZE VARIABLES
    while( !dec.finishedBy( seq_of_nr ) ) {
      tmp = new QAsnVcTrunkIDSerID();
      tmp.deserialize( dec );
      addElement( tmp );
    }
    //END DESERIALIZE VARIABLES
  }
  /**
   * nonePrinted suppresses the separator before the first entry, so commas appear only between
   * entries: three entries print as entry, comma, entry, comma, entry, then a newline and the
   * brace.
   */
  public void print( PrintStream os, int indent ) {
    boolean nonePrinted = true;
    os.println( "{ -- SEQUENCE OF --" );
    //BEGIN PRINT VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) {
      if( !nonePrinted ) os.println( ',' );
      nonePrinted = false;
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      ((QAsnVcTrunkIDSerID) e.nextElement()).print( os, indent+2 );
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
