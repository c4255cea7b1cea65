/*
 * Holds one protection-group record as a mutable FStruct and moves it between fields and an
 * encoded sequence through the Encoder and Decoder. serialize writes the mandatory integers in a
 * fixed order and writes each non-null optional member behind its own implicit tag (2, n), with n
 * from 0 to 14. deserialize reads in the same order and uses isNextOptional on the same tags to
 * decide which optional members are present, so the two methods must always be changed together.
 * print renders the fields as indented text, and toString captures that text as a string.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnPwApsPg implements FStruct {

  public AsnPtnPwApsPg()
  {
  }
  
  // Copy constructor; nested structures are copied via their own copy
  // constructors, integer values are shared.
  public AsnPtnPwApsPg( AsnPtnPwApsPg from)
  {
    // Unlike the optional nested members, errCode is copied without a null check, so the source's
    // errCode must be set. The field initializer sets it on every constructed instance, but the
    // field is public and can be reassigned.
    errCode = new AsnSingleReturn( from.errCode);
    apsType = from.apsType;
    apsPgId = from.apsPgId;
    activateState = from.activateState;
    protectType = from.protectType;
    if (from.peerApsPgId!=null)
      this.peerApsPgId = from.peerApsPgId;
    servicePwRole = from.servicePwRole;
    if (from.workPw!=null)
      this.workPw = new AsnPwMplsEntry( from.workPw);
    if (from.protectPw!=null)
      this.protectPw = new AsnPwMplsEntry( from.protectPw);
    if (from.dniPw!=null)
      this.dniPw = new AsnPwMplsEntry( from.dniPw);
    apsEnable = from.apsEnable;
    switchMode = from.switchMode;
    rvtMode = from.rvtMode;
    rvtTime = from.rvtTime;
    holdOffTime = from.holdOffTime;
    if (from.apsPairInfoList!=null)
      this.apsPairInfoList = new AsnPtnPwApsPairList( from.apsPairInfoList);
    pwOamEnable = from.pwOamEnable;
    if (from.apsSwitchEnableMark!=null)
      this.apsSwitchEnableMark = from.apsSwitchEnableMark;
    if (from.apsDelayDirection!=null)
      this.apsDelayDirection = from.apsDelayDirection;
    if (from.apsSwitchFstCondition!=null)
      this.apsSwitchFstCondition = from.apsSwitchFstCondition;
    if (from.apsMasterSlaveChanelDelayVlaue!=null)
      this.apsMasterSlaveChanelDelayVlaue = from.apsMasterSlaveChanelDelayVlaue;
    if (from.apsMasterSlaveChanelJitterVlaue!=null)
      this.apsMasterSlaveChanelJitterVlaue = from.apsMasterSlaveChanelJitterVlaue;
    isCreateSrvUnRelatePw = from.isCreateSrvUnRelatePw;
    if (from.redundancyMode!=null)
      this.redundancyMode = from.redundancyMode;
    if (from.dualRecv!=null)
      this.dualRecv = from.dualRecv;
    if (from.reroutePolicy!=null)
      this.reroutePolicy = from.reroutePolicy;
    if (from.rerouteDelayTime!=null)
      this.rerouteDelayTime = from.rerouteDelayTime;
    if (from.csfEnable!=null)
      this.csfEnable = from.csfEnable;
  }
  
  /**
   * Mandatory first element of the sequence. It is created up front because deserialize calls
   * errCode.deserialize on the existing object rather than creating a new one, so a fresh instance
   * can be decoded directly.
   */
  public AsnSingleReturn errCode = new AsnSingleReturn();
  
  /**
   * apsType, apsPgId, activateState, protectType, servicePwRole, apsEnable through holdOffTime,
   * pwOamEnable and isCreateSrvUnRelatePw are mandatory. serialize writes them unconditionally and
   * print calls toString on them, so if any of them is null, print throws NullPointerException.
   */
  public BigInteger apsType;
  
  public BigInteger apsPgId;
  
  public BigInteger activateState;
  
  public BigInteger protectType;
  
  /**
   * Fields initialized to null are optional: null means absent, and serialize then writes nothing
   * for them.
   */
  public BigInteger peerApsPgId = null;
  
  public BigInteger servicePwRole;
  
  public AsnPwMplsEntry workPw = null;
  
  public AsnPwMplsEntry protectPw = null;
  
  public AsnPwMplsEntry dniPw = null;
  
  public BigInteger apsEnable;
  
  public BigInteger switchMode;
  
  public BigInteger rvtMode;
  
  public BigInteger rvtTime;
  
  public BigInteger holdOffTime;
  
  public AsnPtnPwApsPairList apsPairInfoList = null;
  
  public BigInteger pwOamEnable;
  
  public BigInteger apsSwitchEnableMark = null;
  
  public BigInteger apsDelayDirection = null;
  
  public BigInteger apsSwitchFstCondition = null;
  
  public BigInteger apsMasterSlaveChanelDelayVlaue = null;
  
  public BigInteger apsMasterSlaveChanelJitterVlaue = null;
  
  /**
   * Defaults to 1, so an instance that never sets this mandatory element still encodes 1.
   * deserialize overwrites it with the received value.
   */
  public BigInteger isCreateSrvUnRelatePw = BigInteger.valueOf(1);
  
  public BigInteger redundancyMode = null;
  public BigInteger dualRecv = null;
  public BigInteger reroutePolicy = null;
  public BigInteger rerouteDelayTime = null;
  public BigInteger csfEnable = null;
  public void serialize( Encoder enc) throws FStruException
  {
    // The number returned here opens the enclosing sequence and is handed back to finishedBy at
    // the end. Everything written in between belongs to this sequence.
    int seq_nr = enc.serializeSequence();
    
    this.errCode.serialize( enc); 
    enc.serializeInteger( this.apsType);
    enc.serializeInteger( this.apsPgId);
    enc.serializeInteger( this.activateState);
    enc.serializeInteger( this.protectType);
    
    if (this.peerApsPgId != null) {
      // Each optional member has its own implicit tag so the decoder can tell which optional
      // elements are present. For example, with peerApsPgId = 7 the integer is written under tag
      // (2, 0) instead of its default tag. With peerApsPgId null, nothing is written and
      // servicePwRole follows protectType directly.
      enc.setNextImplicit( Encoder.buildTag( 2, 0));
      enc.serializeInteger( this.peerApsPgId);
    }
    
    enc.serializeInteger( this.servicePwRole);
    
    // The tag is set immediately before the nested serialize so that it applies to the element
    // that call writes first; nothing may be written in between.
    if (this.workPw != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 1));
      this.workPw.serialize( enc); 
    }
    
    if (this.protectPw != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 2));
      this.protectPw.serialize( enc); 
    }
    
    if (this.dniPw != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 3));
      this.dniPw.serialize( enc); 
    }
    
    enc.serializeInteger( this.apsEnable);
    enc.serializeInteger( this.switchMode);
    enc.serializeInteger( this.rvtMode);
    enc.serializeInteger( this.rvtTime);
    enc.serializeInteger( this.holdOffTime);
    
    if (this.apsPairInfoList != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 4));
      this.apsPairInfoList.serialize( enc); 
    }
    
    enc.serializeInteger( this.pwOamEnable);
    
    if (this.apsSwitchEnableMark != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 5));
      enc.serializeInteger( this.apsSwitchEnableMark);
    }
    
    if (this.apsDelayDirection != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 6));
      enc.serializeInteger( this.apsDelayDirection);
    }
    
    if (this.apsSwitchFstCondition != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 7));
      enc.serializeInteger( this.apsSwitchFstCondition);
    }
    
    if (this.apsMasterSlaveChanelDelayVlaue != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 8));
      enc.serializeInteger( this.apsMasterSlaveChanelDelayVlaue);
    }
    
    if (this.apsMasterSlaveChanelJitterVlaue != null) {
      enc.setNextImplicit( Encoder.buildTag( 2, 9));
      enc.serializeInteger( this.apsMasterSlaveChanelJitterVlaue);
    }
    
    // Mandatory and placed between tags 9 and 10, so the optional members tagged 10 to 14 are
    // written after it. Moving it would change the order that deserialize expects.
    enc.serializeInteger( this.isCreateSrvUnRelatePw);
    if (this.redundancyMode != null) {
        enc.setNextImplicit( Encoder.buildTag( 2, 10));
        enc.serializeInteger( this.redundancyMode);
      }
    if (this.dualRecv != null) {
        enc.setNextImplicit( Encoder.buildTag( 2, 11));
        enc.serializeInteger( this.dualRecv);
      }
    if (this.reroutePolicy != null) {
        enc.setNextImplicit( Encoder.buildTag( 2, 12));
        enc.serializeInteger( this.reroutePolicy);
      }
    if (this.rerouteDelayTime != null) {
        enc.setNextImplicit( Encoder.buildTag( 2, 13));
        enc.serializeInteger( this.rerouteDelayTime);
      }
    if (this.csfEnable != null) {
        enc.setNextImplicit( Encoder.buildTag( 2, 14));
        enc.serializeInteger( this.csfEnable);
      }
    enc.finishedBy( seq_nr);
  }
  
  public void deserialize( Decoder dec) throws FStruException
  {
    // Must mirror serialize step for step. Each read consumes the next element, so reading members
    // in a different order than they were written would put values into the wrong fields.
    int seq_nr = dec.deserializeSequence();
    
    this.errCode.deserialize( dec); 
    this.apsType = dec.deserializeInteger();
    this.apsPgId = dec.deserializeInteger();
    this.activateState = dec.deserializeInteger();
    this.protectType = dec.deserializeInteger();
    // A false result means the next element carries this tag, so the field is read, with the same
    // implicit tag announced first. When the element is absent, the field keeps its current value,
    // which on a reused instance can be left over from an earlier decode rather than null.
    if (!dec.isNextOptional( Decoder.buildTag( 2, 0))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 0));
      this.peerApsPgId = dec.deserializeInteger();
    }
    
    
    this.servicePwRole = dec.deserializeInteger();
    if (!dec.isNextOptional( Decoder.buildTag( 2, 1))) {
      // The nested object is created only when its tagged element is present, and it must exist
      // before its own deserialize runs.
      this.workPw = new AsnPwMplsEntry();
      dec.setNextImplicit( Decoder.buildTag( 2, 1));
      this.workPw.deserialize( dec); 
    }
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 2))) {
      this.protectPw = new AsnPwMplsEntry();
      dec.setNextImplicit( Decoder.buildTag( 2, 2));
      this.protectPw.deserialize( dec); 
    }
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 3))) {
      this.dniPw = new AsnPwMplsEntry();
      dec.setNextImplicit( Decoder.buildTag( 2, 3));
      this.dniPw.deserialize( dec); 
    }
    
    this.apsEnable = dec.deserializeInteger();
    this.switchMode = dec.deserializeInteger();
    this.rvtMode = dec.deserializeInteger();
    this.rvtTime = dec.deserializeInteger();
    this.holdOffTime = dec.deserializeInteger();
    if (!dec.isNextOptional( Decoder.buildTag( 2, 4))) {
      this.apsPairInfoList = new AsnPtnPwApsPairList();
      dec.setNextImplicit( Decoder.buildTag( 2, 4));
      this.apsPairInfoList.deserialize( dec); 
    }
    
    this.pwOamEnable = dec.deserializeInteger();
    if (!dec.isNextOptional( Decoder.buildTag( 2, 5))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 5));
      this.apsSwitchEnableMark = dec.deserializeInteger();
    }
    
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 6))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 6));
      this.apsDelayDirection = dec.deserializeInteger();
    }
    
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 7))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 7));
      this.apsSwitchFstCondition = dec.deserializeInteger();
    }
    
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 8))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 8));
      this.apsMasterSlaveChanelDelayVlaue = dec.deserializeInteger();
    }
    
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 9))) {
      dec.setNextImplicit( Decoder.buildTag( 2, 9));
      this.apsMasterSlaveChanelJitterVlaue = dec.deserializeInteger();
    }
    
    
    // Read without a presence check, so the decoder must find this element right after the
    // optional tag 9 slot. The received value replaces the default of 1.
    this.isCreateSrvUnRelatePw = dec.deserializeInteger();
    
    if (!dec.isNextOptional( Decoder.buildTag( 2, 10))) {
        dec.setNextImplicit( Decoder.buildTag( 2, 10));
        this.redundancyMode = dec.deserializeInteger();
      }
    if (!dec.isNextOptional( Decoder.buildTag( 2, 11))) {
        dec.setNextImplicit( Decoder.buildTag( 2, 11));
        this.dualRecv = dec.deserializeInteger();
      }
    if (!dec.isNextOptional( Decoder.buildTag( 2, 12))) {
        dec.setNextImplicit( Decoder.buildTag( 2, 12));
        this.reroutePolicy = dec.deserializeInteger();
      }
    if (!dec.isNextOptional( Decoder.buildTag( 2, 13))) {
        dec.setNextImplicit( Decoder.buildTag( 2, 13));
        this.rerouteDelayTime = dec.deserializeInteger();
      }
    if (!dec.isNextOptional( Decoder.buildTag( 2, 14))) {
        dec.setNextImplicit( Decoder.buildTag( 2, 14));
        this.csfEnable = dec.deserializeInteger();
      }
    // Closes the sequence opened above using the same number, mirroring finishedBy in serialize.
    dec.finishedBy( seq_nr);
  }
  
  /**
   * Writes the opening line, then one line per member indented by indent + 2 spaces, then the
   * closing brace indented by indent with no trailing newline. For example, indent 4 puts members
   * at 6 spaces and '}' at 4. Null optional members are skipped, and nested structures are printed
   * with indent + 2, with this method appending the comma after their brace.
   */
  public void print ( PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("errCode = ");
    this.errCode.print( os, indent+2); 
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("apsType = ");
    os.print( this.apsType.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("apsPgId = ");
    os.print( this.apsPgId.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("activateState = ");
    os.print( this.activateState.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("protectType = ");
    os.print( this.protectType.toString());
    os.println(',');
    if (this.peerApsPgId != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("peerApsPgId = ");
        os.print( this.peerApsPgId.toString());
        os.println(',');
    }
    
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("servicePwRole = ");
    os.print( this.servicePwRole.toString());
    os.println(',');
    if (this.workPw != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("workPw = ");
        this.workPw.print( os, indent+2); 
        os.println(',');
    }
    
    if (this.protectPw != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("protectPw = ");
        this.protectPw.print( os, indent+2); 
        os.println(',');
    }
    
    if (this.dniPw != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("dniPw = ");
        this.dniPw.print( os, indent+2); 
        os.println(',');
    }
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("apsEnable = ");
    os.print( this.apsEnable.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("switchMode = ");
    os.print( this.switchMode.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("rvtMode = ");
    os.print( this.rvtMode.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("rvtTime = ");
    os.print( this.rvtTime.toString());
    os.println(',');
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("holdOffTime = ");
    os.print( this.holdOffTime.toString());
    os.println(',');
    if (this.apsPairInfoList != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsPairInfoList = ");
        this.apsPairInfoList.print( os, indent+2); 
        os.println(',');
    }
    
    
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("pwOamEnable = ");
    os.print( this.pwOamEnable.toString());
    os.println(',');
    if (this.apsSwitchEnableMark != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsSwitchEnableMark = ");
        os.print( this.apsSwitchEnableMark.toString());
        os.println(',');
    }
    
    
    if (this.apsDelayDirection != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsDelayDirection = ");
        os.print( this.apsDelayDirection.toString());
        os.println(',');
    }
    
    
    if (this.apsSwitchFstCondition != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsSwitchFstCondition = ");
        os.print( this.apsSwitchFstCondition.toString());
        os.println(',');
    }
    
    
    if (this.apsMasterSlaveChanelDelayVlaue != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsMasterSlaveChanelDelayVlaue = ");
        os.print( this.apsMasterSlaveChanelDelayVlaue.toString());
        os.println(',');
    }
    
    
    if (this.apsMasterSlaveChanelJitterVlaue != null) {
      for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
        os.print("apsMasterSlaveChanelJitterVlaue = ");
        os.print( this.apsMasterSlaveChanelJitterVlaue.toString());
        os.println(',');
    }
    
    // Print order differs from wire order here: tags 10 to 13 are printed before
    // isCreateSrvUnRelatePw, and csfEnable after it.
    if (this.redundancyMode != null) {
        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
          os.print("redundancyMode = ");
          os.print( this.redundancyMode.toString());
          os.println(',');
      }
    if (this.dualRecv != null) {
        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
          os.print("dualRecv = ");
          os.print( this.dualRecv.toString());
          os.println(',');
      }
    if (this.reroutePolicy != null) {
        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
          os.print("reroutePolicy = ");
          os.print( this.reroutePolicy.toString());
          os.println(',');
      }
    if (this.rerouteDelayTime != null) {
        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
          os.print("rerouteDelayTime = ");
          os.print( this.rerouteDelayTime.toString());
          os.println(',');
      }
    
    // This line and the csfEnable line end with a plain newline instead of a comma. When csfEnable
    // is null, isCreateSrvUnRelatePw is the last member line.
    for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("isCreateSrvUnRelatePw = ");
    os.print( this.isCreateSrvUnRelatePw.toString());
    os.println();
    if (this.csfEnable != null) {
        for (int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
          os.print("csfEnable = ");
          os.print( this.csfEnable.toString());
          os.println();
      }
        
    // The brace is left without a newline so that an enclosing print can append ',' or a line
    // break after it.
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  
  /**
   * Top-level form with no indentation, used by toString.
   */
  public void print( PrintStream os) 
  { 
    print( os, 0);
  }
  
  /**
   * Captures print output in memory. Closing the PrintStream flushes it before the bytes are read,
   * and ByteArrayOutputStream.toString decodes them with the platform default charset.
   */
  public String toString() 
  { 
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print( ps);
    ps.close();
    return baos.toString();
  }
}
