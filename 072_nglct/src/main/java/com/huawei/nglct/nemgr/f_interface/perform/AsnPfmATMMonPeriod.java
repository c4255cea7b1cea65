package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The details of the ATM performance monitoring setting of a NE which is in result of calling the common ASE pfManage.
 * @deprecated
 */
@Deprecated
public class AsnPfmATMMonPeriod implements FStruct {

 /**
  * NE identifier.
  */
  public int neID = 0;
 
 /**
  * The collecting interval of the performance data.(unit:5/15/30/60 minutes)
  */
  public int interval = 0;
 
 /**
  * The result of the operation, referring to AsnPfmDefinitionsOfEnum.Result.
  */
  public int result = 0;
  
  public AsnPfmATMMonPeriod() {}
  
  public AsnPfmATMMonPeriod(AsnPfmATMMonPeriod arg) {
    neID = arg.neID;
    interval = arg.interval;
    result = arg.result;
  }
  
  /**
   * All three fields are mandatory and untagged, so the order neID, interval, result must match
   * deserialize.
   */
  public void serialize ( Encoder enc ) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    enc.serializeInteger ( neID );
    enc.serializeInteger ( interval );
    enc.serializeInteger ( result );
  
    enc.finishedBy ( seq_nr );
  }
  
  public void deserialize ( Decoder dec ) throws FStruException {
    int seq_nr = dec.deserializeSequence();
  
    
    // Reads in the write order; a missing or reordered field makes the decoder fail.
    neID = dec.deserializeIntegerAsInt();
    interval = dec.deserializeIntegerAsInt();
    result = dec.deserializeIntegerAsInt();
  
    dec.finishedBy ( seq_nr );
  }

  public void print (PrintStream os, int indent) {
    os.println ( "-- asn file name: AsnPfmATMMonPeriod --");
    os.println ( "{ -- SEQUENCE --");
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "neID = ");
    os.print ( neID );
    os.println(',');
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "interval = ");
    os.print ( interval );
    os.println(',');
    
    for ( int ii=0; ii < (indent+2); ii++ ) os.print(' ');
    os.print ( "result = ");
    os.print ( result );
    
    // result is the last field, so no comma comes before this newline.
    os.println();
    
    for ( int ii=0; ii<indent; ii++ ) os.print(' ');
    os.print('}');
  }

  public void print (PrintStream os) {
    print ( os, 0 );
  }

};
