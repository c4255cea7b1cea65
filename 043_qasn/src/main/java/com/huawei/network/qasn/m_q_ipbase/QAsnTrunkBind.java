/*
 * Describes one trunk binding: two port indexes, three integer attributes, four high/low path
 * lists and an optional name-value attribute list, with matching encode, decode and print
 * routines. serialize and deserialize handle the fields in one fixed order, and the two orders
 * must stay aligned or decoding reads the wrong values into fields. Integers travel as BigInteger
 * on the wire and are narrowed to int when read. Only poExAttrList is optional, and it is marked
 * with tag pair (2, 0). print produces an indented dump, and toString wraps it.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTrunkBind implements FStruct {
  public QAsnPortIndex portIndex = new QAsnPortIndex();
  /**
   * Integer fields start at -1, which stays in place when nothing is decoded for them and is
   * encoded as -1 if the field is never set.
   */
  public int boardType = -1;
  public QAsnPortIndex trunkPortIndex = new QAsnPortIndex();
  public int level = -1;
  public int isActive = -1;
  public QAsnHighLowPathList allUpPathList = new QAsnHighLowPathList();
  public QAsnHighLowPathList allDownPathList = new QAsnHighLowPathList();
  public QAsnHighLowPathList usedUpPathList = new QAsnHighLowPathList();
  public QAsnHighLowPathList usedDownPathList = new QAsnHighLowPathList();
  /**
   * Null means the attribute list is absent; serialize skips it and print omits its line.
   */
  public QAsnNVSList poExAttrList = null;
  public QAsnTrunkBind() {
  }
  /**
   * Builds each nested part with its own copy constructor; poExAttrList is copied only when
   * present, so a copy of an instance without it stays without it.
   */
  public QAsnTrunkBind( QAsnTrunkBind arg ) {
    portIndex = new QAsnPortIndex( arg.portIndex );
    boardType = arg.boardType;
    trunkPortIndex = new QAsnPortIndex( arg.trunkPortIndex );
    level = arg.level;
    isActive = arg.isActive;
    allUpPathList = new QAsnHighLowPathList( arg.allUpPathList );
    allDownPathList = new QAsnHighLowPathList( arg.allDownPathList );
    usedUpPathList = new QAsnHighLowPathList( arg.usedUpPathList );
    usedDownPathList = new QAsnHighLowPathList( arg.usedDownPathList );
    if( arg.poExAttrList != null ) {
      poExAttrList = new QAsnNVSList( arg.poExAttrList ); }
  }
  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    //BEGIN SERIALIZE VARIABLES
    portIndex.serialize( enc );
    // Each int is widened to BigInteger for the encoder, so -1 is sent as the integer -1 rather
    // than being left out.
    enc.serializeInteger( BigInteger.valueOf( boardType ) );
    trunkPortIndex.serialize( enc );
    enc.serializeInteger( BigInteger.valueOf( level ) );
    enc.serializeInteger( BigInteger.valueOf( isActive ) );
    allUpPathList.serialize( enc );
    allDownPathList.serialize( enc );
    usedUpPathList.serialize( enc );
    usedDownPathList.serialize( enc );
    if( poExAttrList != null ) {
      // The optional list is preceded by the implicit tag (2, 0), the same pair deserialize tests
      // with isNextOptional.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      poExAttrList.serialize( enc ); }
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    //BEGIN DESERIALIZE VARIABLES
    portIndex.deserialize( dec );
    // A null result leaves the field at its previous value. Otherwise intValue keeps only the low
    // 32 bits, so an encoded 4294967301 (2^32 + 5) becomes 5.
    BigInteger bi = dec.deserializeInteger();
    if( null != bi ) {
      boardType = bi.intValue(); }
    trunkPortIndex.deserialize( dec );
    bi = dec.deserializeInteger();
    if( null != bi ) {
      level = bi.intValue(); }
    bi = dec.deserializeInteger();
    if( null != bi ) {
      isActive = bi.intValue(); }
    allUpPathList.deserialize( dec );
    allDownPathList.deserialize( dec );
    usedUpPathList.deserialize( dec );
    usedDownPathList.deserialize( dec );
    // A new list is created before decoding, so entries are never appended to an older list; when
    // the tag test says the field is absent, any earlier poExAttrList is left untouched.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      poExAttrList.deserialize( dec ); }
    //END DESERIALIZE VARIABLES
    dec.finishedBy( seq_nr );
  }
  /**
   * Writes "{ -- SEQUENCE --" on the current line, one field per line at indent+2 with nested
   * structures printed at that deeper indent, and a closing brace at indent with no trailing
   * newline.
   */
  public void print( PrintStream os, int indent ) {
    os.println( "{ -- SEQUENCE --" );
    //BEGIN PRINT VARIABLES
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "portIndex = " ); portIndex.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "boardType = " ); os.print( boardType );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "trunkPortIndex = " ); trunkPortIndex.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "level = " ); os.print( level );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "isActive = " ); os.print( isActive );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "allUpPathList = " ); allUpPathList.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "allDownPathList = " ); allDownPathList.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "usedUpPathList = " ); usedUpPathList.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "usedDownPathList = " ); usedDownPathList.print( os, indent+2 );
    os.println( ',' );
    if( poExAttrList != null ) {
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      os.print( "poExAttrList = " ); poExAttrList.print( os, indent+2 );
      os.println(); }
    //END PRINT VARIABLES
    for( int ii=0; ii<indent; ++ii ) os.print( ' ' );
    os.print( '}' );
  }
  public void print( PrintStream os ) {
    print( os, 0 );
  }
  /**
   * Same dump as print(os) at indent 0, captured in memory and decoded with the default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }
}
