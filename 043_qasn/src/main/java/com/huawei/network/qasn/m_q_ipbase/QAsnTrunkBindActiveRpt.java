/*
 * Pairs a list of trunk bindings with a single integer flag and encodes, decodes and prints them
 * as one sequence. The list goes first and the integer second in both serialize and deserialize.
 * Encoding of each binding is delegated to QAsnTrunkBindList.
 */
package com.huawei.network.qasn.m_q_ipbase;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkBindActiveRpt implements FStruct {
  public QAsnTrunkBindList trunkBindList = new QAsnTrunkBindList();
  /**
   * Starts at -1; it keeps that value, or its previous value, when the decoder yields null for it.
   */
  public int isActive = -1;
  public QAsnTrunkBindActiveRpt() {
  }
  public QAsnTrunkBindActiveRpt( QAsnTrunkBindActiveRpt arg ) {
    // The copy gets a new list object, but it holds the same QAsnTrunkBind element references as
    // the source.
    trunkBindList = new QAsnTrunkBindList( arg.trunkBindList );
    isActive = arg.isActive;
  }
  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    //BEGIN SERIALIZE VARIABLES
    trunkBindList.serialize( enc );
    // Sent as a BigInteger; deserialize narrows it back with intValue, so only values that fit in
    // an int survive a round trip unchanged.
    enc.serializeInteger( BigInteger.valueOf( isActive ) );
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    //BEGIN DESERIALIZE VARIABLES
    trunkBindList.deserialize( dec );
    BigInteger bi = dec.deserializeInteger();
    if( null != bi ) {
      isActive = bi.intValue(); }
    //END DESERIALIZE VARIABLES
    dec.finishedBy( seq_nr );
  }
  /**
   * The list is printed nested at indent+2 and followed by a comma, then isActive ends with a
   * newline before the closing brace at indent.
   */
  public void print( PrintStream os, int indent ) {
    os.println( "{ -- SEQUENCE --" );
    //BEGIN PRINT VARIABLES
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "trunkBindList = " ); trunkBindList.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "isActive = " ); os.print( isActive );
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
