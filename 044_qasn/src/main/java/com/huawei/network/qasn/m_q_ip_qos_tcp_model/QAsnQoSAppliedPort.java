/*
 * Holds the per-port settings of an applied QoS record and converts them to and from a sequence.
 * Three mandatory integers, iMode, iDirection and iLevel, are written without tags at fixed
 * positions, between nine optional fields that each carry a tag numbered 0 to 8 in declaration
 * order. serialize writes only the optional fields that are non-null, and deserialize reads only
 * those whose tag comes next, so both methods must keep the same order and numbering. print writes
 * a readable dump, and toString returns that dump as a string.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQoSAppliedPort implements FStruct {
  public int iMode ;
  /**
   * Octet strings are held as raw bytes; print renders them through FStruFormat.convertToString.
   */
  public byte[] vlanID ; // OPTIONAL
  public int iDirection;
  public QAsnStrList polstQinQVlanID; // OPTIONAL
  public int iLevel ;
  public byte[] strGroupName ; // OPTIONAL
  public Integer iTrust8021p ; // OPTIONAL
  public Integer iOperMap; /* OPTIONAL */  
  public Integer iQinQ8021pMode; /* OPTIONAL */
  public Integer poPHBDisable ; // OPTIONAL
  public byte[] poIdentifierMode; // OPTIONAL
  public Integer poCompOperMask ; // OPTIONAL
  
  // constructors
  public QAsnQoSAppliedPort() {
    // The three int fields start at -1 and keep that value if decoding yields a null integer.
    this.iMode = -1;
    this.vlanID = null; // OPTIONAL
    this.iDirection = -1;
    this.polstQinQVlanID = null;
    this.iLevel = -1;
    this.strGroupName = null; // OPTIONAL
    this.iTrust8021p = null; // OPTIONAL
    this.iOperMap = null; /* OPTIONAL */
    this.iQinQ8021pMode = null;
    this.poPHBDisable = null; // OPTIONAL
    this.poIdentifierMode = null; // OPTIONAL
    this.poCompOperMask = null; // OPTIONAL
    
  }
  
  // for deep copy
  public QAsnQoSAppliedPort(QAsnQoSAppliedPort arg) {
    this.iMode = arg.iMode;
    if (arg.vlanID != null) { 
      this.vlanID = new byte[arg.vlanID.length];
      System.arraycopy(arg.vlanID,0,this.vlanID,0,arg.vlanID.length);
    }
    this.iDirection = arg.iDirection;
    this.polstQinQVlanID = null;
    if (arg.polstQinQVlanID != null) 
      this.polstQinQVlanID = new QAsnStrList(arg.polstQinQVlanID);
    this.iLevel = arg.iLevel;
    if (arg.strGroupName != null) { 
      this.strGroupName = new byte[arg.strGroupName.length];
      System.arraycopy(arg.strGroupName,0,this.strGroupName,0,arg.strGroupName.length);
    }
    if (arg.iTrust8021p != null) 
      this.iTrust8021p = arg.iTrust8021p;
    if (arg.iOperMap != null) 
      this.iOperMap = arg.iOperMap; 
    if (arg.iQinQ8021pMode != null) 
      this.iQinQ8021pMode = arg.iQinQ8021pMode;
    if (arg.poPHBDisable != null) 
      this.poPHBDisable = arg.poPHBDisable;
    if (arg.poIdentifierMode != null) { 
      this.poIdentifierMode = new byte[arg.poIdentifierMode.length];
      System.arraycopy(arg.poIdentifierMode,0,this.poIdentifierMode,0,arg.poIdentifierMode.length);
    }
    if (arg.poCompOperMask != null) 
      this.poCompOperMask = arg.poCompOperMask;
    
  }
  
  // FStruct methods
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    
    // Mandatory ints are written as BigInteger values with no tag; e.g. an unset iMode is written
    // as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(iMode));
    if (vlanID!=null) { // OPTIONAL
       // Tag numbers follow the declaration order of the optional fields: vlanID 0,
       // polstQinQVlanID 1, strGroupName 2, then 3 to 8 for the rest in field order.
       enc.setNextImplicit(Encoder.buildTag(2,0)); 
       enc.serializeOctetString(vlanID);
    }
    enc.serializeInteger(BigInteger.valueOf(iDirection));
 	if (polstQinQVlanID!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,1)); 
       polstQinQVlanID.serialize(enc);
    }
    enc.serializeInteger(BigInteger.valueOf(iLevel));
    if (strGroupName!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,2)); 
       enc.serializeOctetString(strGroupName);
    }
    if (iTrust8021p!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,3)); 
       enc.serializeInteger(BigInteger.valueOf(iTrust8021p.intValue()));
    }
    if (iOperMap!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,4)); 
       enc.serializeInteger(BigInteger.valueOf(iOperMap.intValue()));
    } 
    if (iQinQ8021pMode!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,5)); 
       enc.serializeInteger(BigInteger.valueOf(iQinQ8021pMode.intValue()));
    }
    if (poPHBDisable!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,6)); 
       enc.serializeInteger(BigInteger.valueOf(poPHBDisable.intValue()));
    }
    if (poIdentifierMode!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,7)); 
       enc.serializeOctetString(poIdentifierMode);
    }
    if (poCompOperMask!=null) { // OPTIONAL
       enc.setNextImplicit(Encoder.buildTag(2,8)); 
       enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
    }
    
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Decodes in place; optional fields missing from the input keep their current values instead of
   * becoming null, so decode into a new instance.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    // A null integer from the decoder leaves the field untouched; otherwise intValue keeps the low
    // 32 bits, so 2^31 becomes -2147483648.
    bi = dec.deserializeInteger(); 
    if (null != bi) {
       iMode = bi.intValue();
    }
    // Each optional field is read only when isNextOptional reports false for its tag, and
    // setNextImplicit is called with the same tag before the read, as serialize does.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
       dec.setNextImplicit(Decoder.buildTag(2,0)); 
       vlanID = dec.deserializeOctetString();
    }
    bi = dec.deserializeInteger(); 
    if (null != bi) {
       iDirection = bi.intValue();
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
       polstQinQVlanID = new QAsnStrList();
       dec.setNextImplicit(Decoder.buildTag(2,1)); 
       polstQinQVlanID.deserialize(dec);
    } 
    bi = dec.deserializeInteger(); 
    if (null != bi) {
       iLevel = bi.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
       dec.setNextImplicit(Decoder.buildTag(2,2)); 
       strGroupName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
       // Pre-set to 0, so a present element whose integer decodes as null yields 0 instead of
       // staying null; the same pattern repeats for tags 4, 5, 6 and 8.
       iTrust8021p = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,3));
       BigInteger bi8021p;
          bi8021p = dec.deserializeInteger();
          if (null != bi8021p) {
             iTrust8021p = bi8021p.intValue();
          }
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
       iOperMap = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,4));
       BigInteger bi8021p1;
          bi8021p1 = dec.deserializeInteger();
          if (null != bi8021p1) {
             iOperMap = bi8021p1.intValue();
          }
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
       iQinQ8021pMode = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,5));
       BigInteger bi8021pmode;
          bi8021pmode = dec.deserializeInteger();
          if (null != bi8021pmode) {
        	  iQinQ8021pMode = bi8021pmode.intValue();
          }
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
       poPHBDisable = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,6));
       BigInteger bi6;
          bi6 = dec.deserializeInteger();
          if (null != bi6) {
             poPHBDisable = bi6.intValue();
          }
    } 
    // Octet-string fields take the decoder's result directly, so a null result leaves the field
    // null even though its tag was present.
    if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
       dec.setNextImplicit(Decoder.buildTag(2,7)); 
       poIdentifierMode = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
       poCompOperMask = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,8));
       BigInteger bi8;
          bi8 = dec.deserializeInteger();
          if (null != bi8) {
             poCompOperMask = bi8.intValue();
          }
    } 
    
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each line is indented by indent+2 spaces and ends with a comma, except poCompOperMask, which
   * ends with a plain newline. When poCompOperMask is absent, the last printed line keeps its
   * comma. The closing brace is printed at indent with no newline, so an enclosing print can add
   * its own comma.
   */
  public void print(PrintStream os, int indent) {
     os.println("{ -- SEQUENCE --");
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iMode = ");
     os.print(iMode);
     {os.println(',');
     }
     if (vlanID!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("vlanID = ");
        os.print(FStruFormat.convertToString(vlanID));
        os.println(',');
   
     }
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iDirection = ");
     os.print(iDirection);
     {os.println(',');
     } 
     if (polstQinQVlanID!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("polstQinQVlanID = ");
        polstQinQVlanID.print(os,indent+2);os.println(',');
     }
     for (int ii=0;ii<indent+2;ii++) os.print(' ');
     os.print("iLevel = ");
     os.print(iLevel);
     {os.println(',');
     }
     if (strGroupName!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("strGroupName = ");
        os.print(FStruFormat.convertToString(strGroupName));
        os.println(',');
   
     }
     if (iTrust8021p!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iTrust8021p = ");
        os.print(iTrust8021p.toString());
        {os.println(',');
        }
     }
     if (iOperMap!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iOperMap = ");
        os.print(iOperMap.toString());
        os.println(',');
      } 
      if (iQinQ8021pMode!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("iQinQ8021pMode = ");
        os.print(iQinQ8021pMode.toString());
        os.println(',');
     }
     if (poPHBDisable!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poPHBDisable = ");
        os.print(poPHBDisable.toString());
        {os.println(',');
        }
     }
     if (poIdentifierMode!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poIdentifierMode = ");
        os.print(FStruFormat.convertToString(poIdentifierMode));
        os.println(',');
     }
     if (poCompOperMask!=null) {  // OPTIONAL
        for (int ii=0;ii<indent+2;ii++) os.print(' ');
        os.print("poCompOperMask = ");
        os.print(poCompOperMask.toString());
        {os.println();
        }
     }
     for (int ii=0;ii<indent;ii++) os.print(' ');
     os.print('}');
  
  }
  
  public void print(PrintStream os) { print(os,0); }
  
  /**
   * Captures print output through a PrintStream over a byte buffer; close flushes it, and the
   * bytes are decoded with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
} // end of QAsnQoSAppliedPort
