/*
 * Holds one record made of three BigInteger values and two lists, and converts it to and from an
 * Encoder or Decoder sequence. It can also print the record. serialize and deserialize handle the
 * fields in the same order: pathID, serviceType, tsNum, directlist, nvList. Both sides must keep
 * that order matched, because each decode call takes the next value from the stream.
 */
package com.huawei.nglct.nemgr.f_interface.wdm.wdmconfig.payload.asnngwdmpayload;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnIntList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnTSpath
 implements FStruct
{
    /**
     * This field and the other two BigIntegers stay null after the default constructor until they
     * are assigned or deserialized; print calls toString on each of them and therefore needs all
     * three set.
     */
    public BigInteger pathID;
    public BigInteger serviceType;
    public BigInteger tsNum;
    public AsnIntList directlist = new AsnIntList();
    public AsnNVSList nvList = new AsnNVSList();

    public AsnTSpath() {  }
    /**
     * BigInteger values are immutable, so sharing them with inst is enough; the two lists are
     * rebuilt through their constructors that take a source list.
     */
    public AsnTSpath( AsnTSpath inst ) {
  this.pathID = inst.pathID;
  this.serviceType = inst.serviceType;
  this.tsNum = inst.tsNum;
  this.directlist = new AsnIntList( inst.directlist );
  this.nvList = new AsnNVSList( inst.nvList );
    }

    public void serialize( Encoder enc )
  throws FStruException
    {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger( this.pathID );
        enc.serializeInteger( this.serviceType );
  enc.serializeInteger( this.tsNum );
        this.directlist.serialize( enc );
  this.nvList.serialize( enc );
  enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec )
  throws FStruException
    {
        // Reordering these reads would silently put values into the wrong fields, because the
        // decoder only hands back the next integer in the stream.
        int seq_nr = dec.deserializeSequence();
        this.pathID = dec.deserializeInteger();
        this.serviceType = dec.deserializeInteger();
        this.tsNum = dec.deserializeInteger();
        this.directlist.deserialize( dec );
        this.nvList.deserialize( dec );
  dec.finishedBy( seq_nr );
    }

    /**
     * At indent 0 this prints the header, then each field on its own line with two leading spaces
     * as "name = value" and a trailing comma on all but nvList, then "}" with no newline, so the
     * caller decides what follows.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "{ -- SEQUENCE --" );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
  os.print( "pathID = " );
  os.print( this.pathID.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "serviceType = " );
  os.print( this.serviceType.toString() );
  os.println( ',' );
  for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "tsNum = " );
  os.print( this.tsNum.toString() );
  os.println( ',' );
        for( int ix=0; ix < indent+2; ix++ ) os.print( ' ' );
        os.print( "directlist = " );
        this.directlist.print( os, indent+2 );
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
