/*
 * Holds one LSP record as a SEQUENCE, writes it to an Encoder, reads it back from a Decoder, and
 * renders it as indented text. The mandatory members go first in a fixed order, then up to eight
 * optional members, each under its own implicit tag built from (2, n) with n from 0 to 7.
 * deserialize must read in exactly the order serialize writes, and fills an optional member only
 * when its tag is present. print walks the same members, skipping null optional ones, and toString
 * captures print's output as a String.
 */
package com.huawei.network.qasn.m_q_northasonsdh;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.qnmlasoncommon.QAsnCorbaSncIDList;
import com.huawei.network.qasn.qnmlasoncommon.QAsonLspID;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class QAsnLspInfo implements net.quarania.fstru.FStruct {
    
     public byte name[];
     public byte owner[];
     public byte userLabel[];
     public byte sncID[];
     /**
      * Created eagerly because deserialize fills lspID in place instead of assigning a new object.
      * A fresh instance therefore never holds null here.
      */
     public QAsonLspID lspID = new QAsonLspID();
     public java.math.BigInteger lspType;
     public java.math.BigInteger proType;
     public java.math.BigInteger recover;
     public java.math.BigInteger activeState;
     public java.math.BigInteger reRouteLock;
     /**
      * Also filled in place by deserialize, so it must exist before decoding starts.
      */
     public QAsnCorbaSncIDList sncIDList = new QAsnCorbaSncIDList();
     /**
      * Each optional member uses null to mean absent. serialize omits a null member from the
      * output, deserialize leaves it null when its tag is missing, and print skips it.
      */
     public byte poOVPNcustomer[] = null;
     public java.math.BigInteger scheduledTime = null;
     public java.math.BigInteger reRoutePolicy = null;
     public java.math.BigInteger reRoutePriority = null;
     public QAsnNVSList additionalInfo = null;
     public java.math.BigInteger wtrTime = null;
     public java.math.BigInteger optstatus = null;
     public QAsnNVSList poExAttrList = null;

  public QAsnLspInfo() {
  }

  /**
   * Expects name, owner, userLabel and sncID in arg to be non-null; a null one throws
   * NullPointerException on its length. Byte arrays and nested lists are duplicated, while
   * BigInteger values are shared, which is harmless because BigInteger is immutable.
   */
  public QAsnLspInfo(QAsnLspInfo arg) {
    this.name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
    this.owner = new byte[arg.owner.length];
    System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
    this.userLabel = new byte[arg.userLabel.length];
    System.arraycopy(arg.userLabel, 0, this.userLabel, 0, arg.userLabel.length);
    this.sncID = new byte[arg.sncID.length];
    System.arraycopy(arg.sncID, 0, this.sncID, 0, arg.sncID.length);
    // Builds a new QAsonLspID from arg's, so this copy and arg never hold the same object.
    this.lspID = new QAsonLspID(arg.lspID);
    this.lspType = arg.lspType;
    this.proType = arg.proType;
    this.recover = arg.recover;
    this.activeState = arg.activeState;
    this.reRouteLock = arg.reRouteLock;
    this.sncIDList = new QAsnCorbaSncIDList(arg.sncIDList);
    // Optional members are copied only when present, so the copy has the same set of absent
    // members as arg.
    if (arg.poOVPNcustomer != null) {
      this.poOVPNcustomer = new byte[arg.poOVPNcustomer.length];
      System.arraycopy(arg.poOVPNcustomer, 0, this.poOVPNcustomer, 0, arg.poOVPNcustomer.length);
    }
    if (arg.scheduledTime != null) {
      this.scheduledTime = arg.scheduledTime;
    }
    if (arg.reRoutePolicy != null) {
      this.reRoutePolicy = arg.reRoutePolicy;
    }
    if (arg.reRoutePriority != null) {
      this.reRoutePriority = arg.reRoutePriority;
    }
    if (arg.additionalInfo != null) {
      this.additionalInfo = new QAsnNVSList(arg.additionalInfo);
    }
    if (arg.wtrTime != null) {
      this.wtrTime = arg.wtrTime;
    }
    if (arg.optstatus != null) {
      this.optstatus = arg.optstatus;
    }
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  /**
   * serialize using specified Encoder.
   */
  public void serialize(Encoder enc) throws FStruException {
    // seq_nr is the handle that finishedBy at the end of the method uses to close this sequence.
    // Every member is written between the two calls.
    int seq_nr = enc.serializeSequence();  
        
    enc.serializeOctetString(name); 
    enc.serializeOctetString(owner); 
    enc.serializeOctetString(userLabel); 
    enc.serializeOctetString(sncID); 
    lspID.serialize(enc);
        
    // The mandatory integers are written unconditionally and carry no explicit tag, so their
    // position alone identifies them on decoding.
    enc.serializeInteger(lspType); 
    enc.serializeInteger(proType); 
    enc.serializeInteger(recover); 
    enc.serializeInteger(activeState); 
    enc.serializeInteger(reRouteLock); 
    sncIDList.serialize(enc);
        
    // setNextImplicit affects the encode call that follows it, so each pair must stay adjacent.
    // The tag numbers 0..7 must match the ones deserialize checks for the same member.
    if (poOVPNcustomer != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0)); 
      enc.serializeOctetString(poOVPNcustomer); 
    }
    if (scheduledTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1)); 
      enc.serializeInteger(scheduledTime); 
    }
    if (reRoutePolicy != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2)); 
      enc.serializeInteger(reRoutePolicy); 
    }
    if (reRoutePriority != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3)); 
      enc.serializeInteger(reRoutePriority); 
    }
    // additionalInfo encodes itself, and the implicit tag set just before applies to its SEQUENCE
    // OF header.
    if (additionalInfo != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4)); 
      additionalInfo.serialize(enc); 
    }
    if (wtrTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5)); 
      enc.serializeInteger(wtrTime); 
    }
    if (optstatus != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6)); 
      enc.serializeInteger(optstatus); 
    }
    if (poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7)); 
      poExAttrList.serialize(enc); 
    }
        
    enc.finishedBy(seq_nr);
  }

  /**
   * deserialize using specified Decoder.
   */
  public void deserialize(Decoder dec) throws FStruException {
    // Reads members in the same order serialize wrote them; reordering either method breaks
    // decoding of every later member.
    int seq_nr = dec.deserializeSequence();
    
    this.name = dec.deserializeOctetString();
    this.owner = dec.deserializeOctetString();
    this.userLabel = dec.deserializeOctetString();
    this.sncID = dec.deserializeOctetString();
    // lspID and, below, sncIDList decode into the objects created at field initialisation.
    lspID.deserialize(dec);
    
    this.lspType = dec.deserializeInteger();
    this.proType = dec.deserializeInteger();
    this.recover = dec.deserializeInteger();
    this.activeState = dec.deserializeInteger();
    this.reRouteLock = dec.deserializeInteger();
    sncIDList.deserialize(dec);
    
    // A member is read only when isNextOptional reports false for its tag. Otherwise it keeps its
    // prior value, which is null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poOVPNcustomer = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.scheduledTime = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.reRoutePolicy = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.reRoutePriority = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // The list is created just before decoding because the field starts as null, and deserialize
      // fills it in place.
      this.additionalInfo = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      additionalInfo.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.wtrTime = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.optstatus = dec.deserializeInteger();
    }
    // The last optional member; after it, finishedBy closes the sequence opened at the top.
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poExAttrList.deserialize(dec);
    }
    
    dec.finishedBy(seq_nr);
  }

  /**
   * print the value to the PrintStream using indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os, int indent) {
    // Layout example with indent 0: the header line, then each member on its own line indented by
    // 2, with nested structures printed at indent 2 so their members sit at 4. The closing brace
    // is at column 0 with no newline after it, leaving the caller to end the line.
    os.println("{ -- SEQUENCE --");
    
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("name = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.name));
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("owner = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.owner));
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("userLabel = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.userLabel));
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("sncID = ");
    os.print(net.quarania.util.FStruFormat.convertToString(this.sncID));
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lspID = ");
    // The nested print ends with its closing brace and no newline, so the comma printed next lands
    // on that brace's line.
    lspID.print(os, indent+2);
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("lspType = ");
    // Calls toString directly, so lspType and the other mandatory integers must be set before
    // printing, or a NullPointerException results.
    os.print(this.lspType.toString());
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("proType = ");
    os.print(this.proType.toString());
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("recover = ");
    os.print(this.recover.toString());
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("activeState = ");
    os.print(this.activeState.toString());
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("reRouteLock = ");
    os.print(this.reRouteLock.toString());
    os.println(',');
        
    for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
    os.print("sncIDList = ");
    sncIDList.print(os, indent+2);
    os.println(',');
        
    // Optional members print only when present, matching the presence rules of serialize.
    if (this.poOVPNcustomer != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poOVPNcustomer = ");
      os.print(net.quarania.util.FStruFormat.convertToString(this.poOVPNcustomer));
      os.println(',');
    }
    if (this.scheduledTime != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("scheduledTime = ");
      os.print(this.scheduledTime.toString());
      os.println(',');
    }
    if (this.reRoutePolicy != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("reRoutePolicy = ");
      os.print(this.reRoutePolicy.toString());
      os.println(',');
    }
    if (this.reRoutePriority != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("reRoutePriority = ");
      os.print(this.reRoutePriority.toString());
      os.println(',');
    }
    if (this.additionalInfo != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("additionalInfo = ");
      additionalInfo.print(os, indent+2);
      os.println(',');
    }
    if (this.wtrTime != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("wtrTime = ");
      os.print(this.wtrTime.toString());
      os.println(',');
    }
    if (this.optstatus != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("optstatus = ");
      os.print(this.optstatus.toString());
      os.println(',');
    }
    if (this.poExAttrList != null) {
      for (int ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      // Ends with a plain newline instead of a comma, since poExAttrList is the last member in the
      // layout.
      os.println();
    }
    
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * print the value to the PrintStream making use of the indenting
   * to make different blocks more visible.
   */
  public void print(PrintStream os) {
    // Top-level printing starts at indent 0.
    print(os, 0);
  }

  /**
   * turn value into a String.
   */
  public String toString() {
    // Prints into an in-memory buffer. Closing the PrintStream flushes it, and baos.toString
    // decodes the bytes with the platform default charset.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

} // 'QAsnLspInfo'
