/*
 * Holds three integer values, attrID, supportValue and sdhLevel, and encodes, decodes and prints
 * them as one sequence in that fixed order. Each value is sent as a BigInteger and narrowed back
 * to int when read.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QSupportAttrInfo implements FStruct {
  /**
   * All three fields default to -1; that value is encoded as-is if unset and stays when the
   * decoder returns null for the field.
   */
  public int attrID = -1;
  public int supportValue = -1;
  public int sdhLevel = -1;
  public QSupportAttrInfo() {
  }
  public QSupportAttrInfo( QSupportAttrInfo arg ) {
    attrID = arg.attrID;
    supportValue = arg.supportValue;
    sdhLevel = arg.sdhLevel;
  }
  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    //BEGIN SERIALIZE VARIABLES
    enc.serializeInteger( BigInteger.valueOf( attrID ) );
    enc.serializeInteger( BigInteger.valueOf( supportValue ) );
    enc.serializeInteger( BigInteger.valueOf( sdhLevel ) );
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    //BEGIN DESERIALIZE VARIABLES
    BigInteger bi = dec.deserializeInteger();
    if( null != bi ) {
      attrID = bi.intValue(); }
    bi = dec.deserializeInteger();
    if( null != bi ) {
      supportValue = bi.intValue(); }
    bi = dec.deserializeInteger();
    if( null != bi ) {
      sdhLevel = bi.intValue(); }
    //END DESERIALIZE VARIABLES
    dec.finishedBy( seq_nr );
  }
  /**
   * Prints attrID and supportValue with trailing commas and sdhLevel with a newline, each at
   * indent+2, then the closing brace at indent with no newline after it.
   */
  public void print( PrintStream os, int indent ) {
    os.println( "{ -- SEQUENCE --" );
    //BEGIN PRINT VARIABLES
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "attrID = " ); os.print( attrID );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "supportValue = " ); os.print( supportValue );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "sdhLevel = " ); os.print( sdhLevel );
    os.println();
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
