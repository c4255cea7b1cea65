/*
 * Holds a request of a user ID, a list of NE IDs and two optional fields, a task-flag byte string
 * and a best-effort integer, all encoded as one sequence. The optional fields carry the different
 * implicit tags built from (2, 0) and (2, 1), so either one can be missing without confusing the
 * decoder. deserialize reads userID, the list, then checks each tag in the same order serialize
 * writes them. print and toString show the fields as indented text, leaving out any optional field
 * that is null.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 Comment : QAsnSyncL3vpnReq
 */
public class QAsnSyncL3vpnReq implements FStruct {
  public int userID;
  public QAsnNEIDList neIDList;
  public byte [] poTaskFlg;
  /**
   * Boxed Integer so that null can mean absent; any non-null value, 0 included, is encoded.
   */
  public Integer poBestEffort;
  
  public QAsnSyncL3vpnReq() {
    super();
    userID = -1;
    neIDList = new QAsnNEIDList();
    poTaskFlg = null;
    poBestEffort = null;
  }

  // Object copy constructor
  public QAsnSyncL3vpnReq(QAsnSyncL3vpnReq arg) {
    super();
    this.userID = arg.userID;
    this.neIDList = new QAsnNEIDList(arg.neIDList);
    // The flag array is copied byte for byte; the Integer is immutable, so sharing its reference
    // is enough.
    if( arg.poTaskFlg != null ) {
    	this.poTaskFlg = new byte[arg.poTaskFlg.length];
    	java.lang.System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
    }
      
    if( arg.poBestEffort != null )
    	this.poBestEffort = arg.poBestEffort;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( BigInteger.valueOf((long)userID) );
    neIDList.serialize(enc);
    if( poTaskFlg != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(poTaskFlg);
    }
    if( poBestEffort != null ) {
      // Its own tag, different from the flag's, lets the decoder recognise the best-effort value
      // even when the flag is missing.
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger( BigInteger.valueOf((long)poBestEffort.intValue()) );
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    bi = dec.deserializeInteger();
    if(null != bi) userID = bi.intValue();
    neIDList.deserialize(dec);
    // Each optional field is read only if isNextOptional returns false for its tag; otherwise the
    // field keeps its earlier value.
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 0)) ) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTaskFlg = dec.deserializeOctetString();
    }
    if( false == dec.isNextOptional(
                                 Decoder.buildTag(2, 1)) ) {
      // Preset to 0 so that a present element whose integer decodes as null still leaves
      // poBestEffort non-null, with the value 0.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi = dec.deserializeInteger();
      if(null != bi) poBestEffort = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for(int ii=0; ii < (indent+2); ii++) os.print(' ');
    os.print("neIDList = ");
    neIDList.print(os,indent+2);
    os.println(',');
    if( poTaskFlg != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poTaskFlg = ");
      os.print(FStruFormat.convertToString(poTaskFlg));
      // Ends with a comma because poBestEffort may follow on the next line.
      os.println(',');
    }
    if( poBestEffort != null ) {
      for(int ii=0; ii < (indent+2); ii++) os.print(' ');
      os.print("poBestEffort = ");
      // Printed through toString; an object with only this optional set prints userID, neIDList
      // and then this line.
      os.print(poBestEffort.toString());
      os.println();
    }
    for(int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
  
}
