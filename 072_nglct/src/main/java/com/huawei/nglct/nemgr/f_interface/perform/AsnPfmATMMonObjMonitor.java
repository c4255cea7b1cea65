package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnfbKey;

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
public class AsnPfmATMMonObjMonitor implements FStruct {

 /**
  * Expressing the PD-BO which has the same format and usage as moID in AsnAlarmBoot.AsnAlarmDevice.
  */
  public AsnfbKey moID = new AsnfbKey();
 
 /**
  * Monitoring status of this PD-BO, referring to AsnPfmDefinitionsOfEnum.MonitorSwitch, "-1" mean wild card,
  * it will be ignored in request ASEs ,and it can be retrieved in the request ASEs.
  */
  public int enable15M = -1;
 
 /**
  * Monitoring status of this PD-BO, referring to AsnPfmDefinitionsOfEnum.MonitorSwitch, "-1" mean wild card,
  * it will be ignored in request ASEs ,and it can be retrieved in the request ASEs.
  */
  public int enable24H = -1;
 
 /**
  * Monitoring status of this PD-BO, referring to AsnPfmDefinitionsOfEnum.MonitorSwitch, "-1" mean wild card,
  * it will be ignored in request ASEs ,and it can be retrieved in the request ASEs.
  */
  public int enableCust = -1;
  
  public AsnPfmATMMonObjMonitor() {}
  
  /**
   * moID gets its own AsnfbKey through the copy constructor, while the int fields are copied by
   * value.
   */
  public AsnPfmATMMonObjMonitor(AsnPfmATMMonObjMonitor arg) {
    moID = new AsnfbKey(arg.moID);
    enable15M = arg.enable15M;
    enable24H = arg.enable24H;
    enableCust = arg.enableCust;
  }
  
  /**
   * moID is always written first with no tag; the three switches follow under context tags 0, 1
   * and 2, and each is left out when -1.
   */
  public void serialize ( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    moID.serialize ( enc );
  
    if ( enable15M != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 0) );
      enc.serializeInteger ( enable15M );
    }
  
    if ( enable24H != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 1) );
      enc.serializeInteger ( enable24H );
    }
  
    if ( enableCust != -1 ) {
      enc.setNextImplicit ( Encoder.buildTag(2, 2) );
      enc.serializeInteger ( enableCust );
    }
  
    enc.finishedBy ( seq_nr );
  }
  
  /**
   * moID is read in place into the existing AsnfbKey, then the tagged switches in the same order
   * they are written.
   */
  public void deserialize ( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
  
    
    moID.deserialize ( dec );
  
    // If tag 0 is absent, enable15M keeps its current value (-1 on a new object).
    if ( !dec.isNextOptional( Decoder.buildTag(2, 0) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 0) );
      enable15M = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 1) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 1) );
      enable24H = dec.deserializeIntegerAsInt();
    }
  
    if ( !dec.isNextOptional( Decoder.buildTag(2, 2) ) ) {
      dec.setNextImplicit ( Decoder.buildTag(2, 2) );
      enableCust = dec.deserializeIntegerAsInt();
    }
  
    dec.finishedBy ( seq_nr );
  }

  public void print (PrintStream os, int indent) {
    os.println ( "-- asn file name: AsnPfmATMMonObjMonitor --");
    os.println ( "{ -- SEQUENCE --");
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "moID = ");
    // moID prints at indent+2 so its own lines nest under this one.
    moID.print ( os, indent+2 );
    os.println(',');
    
    if ( enable15M != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "enable15M = ");
      os.print ( enable15M );
    }
    // Always printed, even when the field above is skipped.
    os.println(',');
      
    if ( enable24H != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "enable24H = ");
      os.print ( enable24H );
    }
    os.println(',');
      
    if ( enableCust != -1 ) {
      for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
      os.print ( "enableCust = ");
      os.print ( enableCust );
    }
    
    os.println();
    
    for ( int ii=0; ii<indent; ii++ ) os.print(' ');
    os.print('}');
  }

  public void print (PrintStream os) {
    print ( os, 0 );
  }

};
