/*
 * Holds a response made of an error-info part, a list of run-status entries and two optional
 * values, a boolean and a count, and moves it to and from an Encoder/Decoder stream. serialize and
 * deserialize walk the fields in the same fixed order: oResult, then lstStatusInfo, then the
 * optional ones. Each optional field is guarded by its own tag pair, (2, 0) or (2, 1). print
 * writes a readable nested dump, and toString captures that dump as a String.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSyncRunStatusInfoRsp implements FStruct {
  public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
  public QAsnRunStatusInfoList lstStatusInfo = new QAsnRunStatusInfoList();
  /**
   * Carries a value only when _poFinished is true; serialize and print ignore it otherwise.
   */
  public boolean poFinished;
  /**
   * Presence flag for the primitive poFinished, which cannot be null; it must be set to true by
   * hand before serialize will write poFinished.
   */
  public boolean _poFinished = false;
  /**
   * A null count means absent: it is not encoded and not printed.
   */
  public BigInteger poCount = null;
  public QAsnSyncRunStatusInfoRsp() {
  }
  /**
   * poCount is taken by reference, which is harmless because BigInteger is immutable; both
   * presence markers carry over, so the copy encodes the same optional fields.
   */
  public QAsnSyncRunStatusInfoRsp( QAsnSyncRunStatusInfoRsp arg ) {
    oResult = new QAsnErrInfoReturn( arg.oResult );
    lstStatusInfo = new QAsnRunStatusInfoList( arg.lstStatusInfo );
    _poFinished = arg._poFinished;
    poFinished = arg.poFinished;
    if( arg.poCount != null ) {
      poCount = arg.poCount; }
  }
  public void serialize( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    //BEGIN SERIALIZE VARIABLES
    oResult.serialize( enc );
    lstStatusInfo.serialize( enc );
    // Optional fields are written only when present, each preceded by setNextImplicit with its own
    // tag pair; the pairs must match the ones deserialize checks.
    if( _poFinished ) {
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
      enc.serializeBoolean( poFinished ); }
    if( poCount != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
      enc.serializeInteger( poCount ); }
    //END SERIALIZE VARIABLES
    enc.finishedBy( seq_nr );
  }
  public void deserialize( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    //BEGIN DESERIALIZE VARIABLES
    oResult.deserialize( dec );
    lstStatusInfo.deserialize( dec );
    // poFinished is read only when isNextOptional returns false for tag (2, 0); otherwise both
    // poFinished and _poFinished keep whatever they held before, so a reused instance can keep old
    // values.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
      dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
      poFinished = dec.deserializeBoolean();
      _poFinished = true; }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
      dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
      poCount = dec.deserializeInteger(); }
    //END DESERIALIZE VARIABLES
    dec.finishedBy( seq_nr );
  }
  /**
   * Prints the opening brace on the caller's current line, each present field on its own line at
   * indent+2, and the closing brace at indent with no newline, so the caller decides what follows
   * it.
   */
  public void print( PrintStream os, int indent ) {
    os.println( "{ -- SEQUENCE --" );
    //BEGIN PRINT VARIABLES
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "oResult = " ); oResult.print( os, indent+2 );
    os.println( ',' );
    for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
    os.print( "lstStatusInfo = " ); lstStatusInfo.print( os, indent+2 );
    os.println( ',' );
    if( _poFinished ) {
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      os.print( "poFinished = " ); os.print( poFinished );
      os.println( ',' ); }
    if( poCount != null ) {
      for( int ii=0; ii<indent+2; ++ii ) os.print( ' ' );
      os.print( "poCount = " ); os.print( poCount.toString() );
      os.println(); }
    //END PRINT VARIABLES
    for( int ii=0; ii<indent; ++ii ) os.print( ' ' );
    os.print( '}' );
  }
  public void print( PrintStream os ) {
    print( os, 0 );
  }
  public String toString() {
    // The dump is collected in memory and turned into a String with the platform's default
    // charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    print( ps );
    ps.close();
    return baos.toString();
  }
}
