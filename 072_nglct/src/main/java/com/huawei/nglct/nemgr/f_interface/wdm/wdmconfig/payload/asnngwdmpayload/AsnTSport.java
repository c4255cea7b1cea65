/*
 * Holds one port record with portID, a nested list of paths, tsTotalNum and a name-value list, and
 * converts it to and from an Encoder or Decoder sequence. The path list encodes its own
 * sequence-of inside this sequence. serialize, deserialize and print all walk the fields in the
 * same order.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTSport
 implements FStruct
{
    /**
     * portID and tsTotalNum stay null until they are assigned or deserialized, and print calls
     * toString on both.
     */
    public BigInteger portID;
    public AsnTSpathList pathlist = new AsnTSpathList();
    public BigInteger tsTotalNum;
    public AsnNVSList nvList = new AsnNVSList();

    public AsnTSport() {  }
    /**
     * The copy gets a new AsnTSpathList, but that list holds the same AsnTSpath objects as inst,
     * so editing a path through the copy changes the original too.
     */
    public AsnTSport( AsnTSport inst ) {
  this.portID = inst.portID;
  this.pathlist = new AsnTSpathList( inst.pathlist );
  this.tsTotalNum = inst.tsTotalNum;
  this.nvList = new AsnNVSList( inst.nvList );
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger( this.portID );
  // The path list sits between the two integers as a nested sequence-of; deserialize reads it at
  // the same position, so both methods must change together.
  this.pathlist.serialize( enc );
  enc.serializeInteger( this.tsTotalNum );
  this.nvList.serialize( enc );
  enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
  int seq_nr = dec.deserializeSequence();
  this.portID = dec.deserializeInteger();
  this.pathlist.deserialize( dec );
  this.tsTotalNum = dec.deserializeInteger();
  this.nvList.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
  os.println( "{ -- SEQUENCE --" );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "portID = " );
  os.print( this.portID.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "pathlist = " );
  // Passing indent+2 makes the nested list's closing brace line up with this record's field names,
  // two spaces in from this record's own brace.
  this.pathlist.print( os, indent+2 );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "tsTotalNum = " );
  os.print( this.tsTotalNum.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "nvList = " );
  this.nvList.print( os, indent+2 );
  os.println( );
  for( int ix=0; ix < indent; ix++ ) os.print( ' ' );
  os.print( '}' );
    }

    public void print( PrintStream os ) {
  print( os, 0 );
    }
}
