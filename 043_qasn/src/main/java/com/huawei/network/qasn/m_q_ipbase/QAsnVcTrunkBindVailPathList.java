/*
 * List of QAsnVcTrunkBindVailPath entries, held in a Vector, that encodes as a sequence-of and
 * decodes by reading one entry after another until the decoder signals the end of that sequence.
 * serialize, print and the copy constructor all cast elements to QAsnVcTrunkBindVailPath, so the
 * list must hold only that type.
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

public class QAsnVcTrunkBindVailPathList extends Vector implements FStruct {
  public QAsnVcTrunkBindVailPathList() {
  }
  /**
   * Copies references only: the new Vector holds the same entry objects as arg, so changing an
   * entry through one list also changes it in the other.
   */
  public QAsnVcTrunkBindVailPathList( QAsnVcTrunkBindVailPathList arg ) {
    for( Enumeration e=arg.elements(); e.hasMoreElements(); ) 
      addElement( (QAsnVcTrunkBindVailPath) e.nextElement() );
  }
  public void serialize( Encoder enc ) throws FStruException {
    // The sequence-of number from the encoder is handed to finishedBy after the last element,
    // which closes the wrapper; with no elements only the wrapper is written.
    int seq_of_nr = enc.serializeSequenceOf();
    //BEGIN SERIALIZE VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) 
      ((QAsnVcTrunkBindVailPath) e.nextElement()).serialize( enc );
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_of_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    QAsnVcTrunkBindVailPath tmp;
    //BEGIN DESERIALIZE VARIABLES
    while( !dec.finishedBy( seq_of_nr ) ) {
      tmp = new QAsnVcTrunkBindVailPath();
      tmp.deserialize( dec );
      addElement( tmp );
    }
    //END DESERIALIZE VARIABLES
  }
  /**
   * Elements are indented by indent+2 and separated by a comma and newline; a newline follows only
   * the last one, and the closing brace is indented by indent without a newline.
   */
  public void print( PrintStream os, int indent ) {
    boolean nonePrinted = true;
    os.println( "{ -- SEQUENCE OF --" );
    //BEGIN PRINT VARIABLES
    for( Enumeration e=elements(); e.hasMoreElements(); ) {
      if( !nonePrinted ) os.println( ',' );
      nonePrinted = false;
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      ((QAsnVcTrunkBindVailPath) e.nextElement()).print( os, indent+2 );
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
