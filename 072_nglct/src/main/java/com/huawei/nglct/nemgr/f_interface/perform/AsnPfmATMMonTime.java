/*
 * Holds the timing details reported for one NE and converts them to and from an encoded SEQUENCE.
 * These are an ID, a period, optional start and stop times, optional interval and monitoring
 * values, and a result. neID, period and result are always present and untagged; startTime and
 * stopTime are absent when null, and interval and monitoring when -1. Each present optional field
 * carries its own implicit tag from 1 to 4. serialize and deserialize visit the fields in the same
 * order, and a round trip depends on it.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnDateTimeType;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The details of an ATM session establishment.
 * @deprecated
 */
@Deprecated
public class AsnPfmATMMonTime implements FStruct {

 /**
  * NE identifier.
  */
  public int neID = 0;
 
 /**
  * Script ID which is created by the common ASE pfManage.
  */
  public int period = 0;
 
 /**
  * Start time for data collection which is automatically set by the common ASE pfManage.
  */
  public AsnDateTimeType startTime = null;
 
 /**
  * Stop time for data collection which is automatically set by the common ASE pfManage.
  */
  public AsnDateTimeType stopTime = null;
 
 /**
  * Lifetime of this script.
  */
  public int interval = -1;
 
 /**
  * State of this script.
  */
  public int monitoring = -1;
 
 /**
  * The result of the operation.
  */
  public int result = 0;
  
  public AsnPfmATMMonTime() {}
  
  /**
   * startTime and stopTime get new AsnDateTimeType objects built from arg's values; a null there
   * stays null.
   */
  public AsnPfmATMMonTime(AsnPfmATMMonTime arg) {
    neID = arg.neID;
    period = arg.period;
    startTime = (arg.startTime == null) ? null : new AsnDateTimeType(arg.startTime);
    stopTime = (arg.stopTime == null) ? null : new AsnDateTimeType(arg.stopTime);
    interval = arg.interval;
    monitoring = arg.monitoring;
    result = arg.result;
  }
  
  public void serialize ( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger ( neID );
    enc.serializeInteger ( period );
  
    // A null time is skipped; a present one gets tag 1 here or tag 2 below, set before its own
    // serialize writes it. No tag 0 is used in this type.
    if (startTime != null) {
        enc.setNextImplicit ( Encoder.buildTag(2, 1) );
        startTime.serialize ( enc );
    }
  
    if (stopTime != null) {
        enc.setNextImplicit ( Encoder.buildTag(2, 2) );
        stopTime.serialize ( enc );
    }
  
    // As with the times, -1 means absent, so -1 cannot be sent as an interval or monitoring value.
    if ( interval != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 3) );
      enc.serializeInteger ( interval );
    }
  
    if ( monitoring != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 4) );
      enc.serializeInteger ( monitoring );
    }
  
    // result follows the optional fields, so the decoder reaches it only after checking every
    // optional tag.
    enc.serializeInteger ( result );
  
    enc.finishedBy ( seq_nr );
  }
  
  public void deserialize ( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
  
    
    neID = dec.deserializeIntegerAsInt();
    period = dec.deserializeIntegerAsInt();
  
    // A new AsnDateTimeType is made only when the tag is present; otherwise startTime keeps its
    // earlier value, which is null on a new object.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
      startTime = new AsnDateTimeType();
      dec.setNextImplicit ( Decoder.buildTag(2, 1) );
      startTime.deserialize(dec);
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
      stopTime = new AsnDateTimeType();
      dec.setNextImplicit ( Decoder.buildTag(2, 2) );
      stopTime.deserialize(dec);
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 3) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 3) );
      interval = dec.deserializeIntegerAsInt();
    }
      
    if ( !dec.isNextOptional( Decoder.buildTag(2, 4) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 4) );
      monitoring = dec.deserializeIntegerAsInt();
    }
  
    result = dec.deserializeIntegerAsInt();
  
    dec.finishedBy ( seq_nr );
  }

  public void print (PrintStream os, int indent) {
    os.println ( "-- asn file name: AsnPfmATMMonTime --");
    os.println ( "{ -- SEQUENCE --");
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "neID = ");
    os.print ( neID );
    os.println(',');
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "period = ");
    os.print ( period );
    os.println(',');
    
    // A null time or a -1 integer prints only its comma, giving a line holding just ','; result is
    // the last field and gets no trailing comma.
    if (startTime != null) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "startTime = ");
      startTime.print ( os, indent+2 );
    }
    os.println(',');
      
    if (stopTime != null) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "stopTime = ");
      stopTime.print ( os, indent+2 );
    }
    os.println(',');
      
    if ( interval != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "interval = ");
      os.print ( interval );
    }
    os.println(',');
      
    if ( monitoring != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "monitoring = ");
      os.print ( monitoring );
    }
    os.println(',');
      
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "result = ");
    os.print ( result );
    
    os.println();
    
    for ( int ii=0; ii<indent; ii++ ) os.print(' ');
    os.print('}');
  }

  public void print (PrintStream os) {
    print ( os, 0 );
  }

};
