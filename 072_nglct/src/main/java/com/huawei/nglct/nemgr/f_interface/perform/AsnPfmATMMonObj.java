/*
 * Holds an event ID plus six optional integer settings, converts them to and from an encoded
 * SEQUENCE through the given Encoder and Decoder, and prints them as indented text. The value -1
 * marks a setting as absent: serialize leaves it out, and deserialize only overwrites a setting
 * whose tag comes next in the input. Both methods visit eventID first and then the tagged settings
 * 0 to 5 in the same order, and a round trip depends on that shared order.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The monitoring status of a PD-BO.
 * @deprecated
 */
@Deprecated
public class AsnPfmATMMonObj implements FStruct {

 /**
  * Referring to AsnPfmDefinitionsOfEnum.PMEventID.
  */
  public int eventID = 0;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int mon15m = -1;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int mon24h = -1;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int monCst = -1;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int rpt15m = -1;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int rpt24h = -1;
 
 /**
  * Referring to AsnPfmDefinitionsOfEnum.PeriodType.  "-1" mean wild card.
  */
  public int rptCst = -1;
  
  public AsnPfmATMMonObj() {}
  
  /**
   * Copies all seven ints by value, so the new object shares no state with arg; a null arg throws
   * NullPointerException.
   */
  public AsnPfmATMMonObj(AsnPfmATMMonObj arg) {
    eventID = arg.eventID;
    mon15m = arg.mon15m;
    mon24h = arg.mon24h;
    monCst = arg.monCst;
    rpt15m = arg.rpt15m;
    rpt24h = arg.rpt24h;
    rptCst = arg.rptCst;
  }
  
  public void serialize ( Encoder enc ) throws FStruException {
    // The returned number names the open sequence and is handed to finishedBy after the last
    // field.
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger ( eventID );
  
    // A setting of -1 is skipped, so -1 itself can never be sent as a value; a present one gets
    // its implicit tag, 0 for mon15m through 5 for rptCst, set just before its integer is written.
    if ( mon15m != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 0) );
      enc.serializeInteger ( mon15m );
    }
  
    if ( mon24h != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 1) );
      enc.serializeInteger ( mon24h );
    }
  
    if ( monCst != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 2) );
      enc.serializeInteger ( monCst );
    }
  
    if ( rpt15m != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 3) );
      enc.serializeInteger ( rpt15m );
    }
  
    if ( rpt24h != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 4) );
      enc.serializeInteger ( rpt24h );
    }
  
    if ( rptCst != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 5) );
      enc.serializeInteger ( rptCst );
    }
  
    enc.finishedBy ( seq_nr );
  }
  
  public void deserialize ( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
  
    
    eventID = dec.deserializeIntegerAsInt();
  
    // A setting is read only when isNextOptional reports false for its tag; otherwise it keeps its
    // prior value, which is -1 on a fresh object or whatever an earlier call left there. Example:
    // input with eventID 7 and tag 3 holding 2 sets rpt15m to 2 and leaves the other five settings
    // unchanged.
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 0) );
      mon15m = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 1) );
      mon24h = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 2) );
      monCst = dec.deserializeIntegerAsInt();
    }
      
    if ( !dec.isNextOptional( Decoder.buildTag(2, 3) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 3) );
      rpt15m = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 4) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 4) );
      rpt24h = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 5) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 5) );
      rptCst = dec.deserializeIntegerAsInt();
    }
  
    dec.finishedBy ( seq_nr );
  }

  /**
   * Header lines print unindented, and the closing brace gets indent spaces with no newline; an
   * absent setting still prints its comma, so mon15m at -1 yields a line holding only ','.
   */
  public void print (PrintStream os, int indent) {
    os.println ( "-- asn file name: AsnPfmATMMonObj --");
    os.println ( "{ -- SEQUENCE --");
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "eventID = ");
    os.print ( eventID );
    os.println(',');
    
    if ( mon15m != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "mon15m = ");
      os.print ( mon15m );
    }
    os.println(',');
      
    if ( mon24h != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "mon24h = ");
      os.print ( mon24h );
    }
    os.println(',');
      
    if ( monCst != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "monCst = ");
      os.print ( monCst );
    }
    os.println(',');
      
    if ( rpt15m != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "rpt15m = ");
      os.print ( rpt15m );
    }
    os.println(',');
      
    if ( rpt24h != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "rpt24h = ");
      os.print ( rpt24h );
    }
    os.println(',');
      
    if ( rptCst != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "rptCst = ");
      os.print ( rptCst );
    }
    
    os.println();
    
    for ( int ii=0; ii<indent; ii++ ) os.print(' ');
    os.print('}');
  }

  public void print (PrintStream os) {
    print ( os, 0 );
  }

};
