/*
 * Holds one available-path record with three BigInteger values and a list of integers, and
 * converts it to and from an Encoder or Decoder sequence. The record can also be printed.
 * serialize and deserialize handle pathID, payload, timeslots and supportLevelList in that order,
 * and the two must keep the same order because values are matched purely by position.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnWDMAvailablePath
 implements FStruct
{
    /**
     * This field, payload and timeslots are null after the default constructor; print calls
     * toString on all three, so each must be assigned or deserialized first.
     */
    public BigInteger pathID;
    public BigInteger payload;
    public BigInteger timeslots;
    public AsnIntList supportLevelList = new AsnIntList();

    public AsnWDMAvailablePath() {  }
    /**
     * The immutable BigIntegers are shared with inst, and supportLevelList is rebuilt through the
     * AsnIntList constructor that takes a source list.
     */
    public AsnWDMAvailablePath( AsnWDMAvailablePath inst ) {
  this.pathID = inst.pathID;
  this.payload = inst.payload;
  this.timeslots = inst.timeslots;
  this.supportLevelList = new AsnIntList( inst.supportLevelList );
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger( this.pathID );
        enc.serializeInteger( this.payload );
  enc.serializeInteger( this.timeslots );
        // The integer list is written as its own nested structure after the three integers, inside
        // this record's sequence.
        this.supportLevelList.serialize( enc );
  enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_nr = dec.deserializeSequence();
        this.pathID = dec.deserializeInteger();
        this.payload = dec.deserializeInteger();
        this.timeslots = dec.deserializeInteger();
        this.supportLevelList.deserialize( dec );
  dec.finishedBy( seq_nr );
    }

    /**
     * Prints each field on its own line at indent+2, ends the last line without a comma, and
     * leaves the closing "}" unterminated so an enclosing list can add "," or a newline.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "pathID = " );
  os.print( this.pathID.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "payload = " );
  os.print( this.payload.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "timeslots = " );
  os.print( this.timeslots.toString() );
  os.println( ',' );
        for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "supportLevelList = " );
        this.supportLevelList.print( os, indent+2 );
  os.println( );
  for( int ix=0; ix < indent; ix++ ) os.print( ' ' );
  os.print( '}' );
    }

    public void print( PrintStream os ) {
  print( os, 0 );
    }
}
