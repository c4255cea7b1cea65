/*
 * Converts a request made of a user number and a list of check items to and from the fstru
 * encoding, and prints it indented. The item list encodes itself as a nested sequence-of between
 * the opening and closing of this sequence. Both directions use the same field order.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMCheckTlpIdUsedReq implements FStruct {
  public int userID;                // INTEGER
  public QAsnIPFPMCheckTlpIdUsedReqItemLst checkTlpIdUsedReqItemList;  // SEQUENCE OF
   
  /**
   * The item list starts empty, so deserialize can fill it in place and print never meets null.
   */
  public QAsnIPFPMCheckTlpIdUsedReq() {
    userID = -1;
    checkTlpIdUsedReqItemList = new QAsnIPFPMCheckTlpIdUsedReqItemLst();
  }
   
  public QAsnIPFPMCheckTlpIdUsedReq(QAsnIPFPMCheckTlpIdUsedReq arg) {
    this.userID = arg.userID;
    // Builds a new list, but the new list shares its item objects with arg.
    this.checkTlpIdUsedReqItemList = new QAsnIPFPMCheckTlpIdUsedReqItemLst(arg.checkTlpIdUsedReqItemList);
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_nr_ = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(userID));
    }
    checkTlpIdUsedReqItemList.serialize(enc);
    enc.finishedBy(_int_seq_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_nr_ = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      // A null result leaves userID as it is. Otherwise only the low 32 bits of the decoded value
      // are kept.
      if (null != bi) {
        userID = bi.intValue();
      }
    }
    // Decoding appends to the existing list, so calling deserialize twice on one object collects
    // the items from both messages.
    checkTlpIdUsedReqItemList.deserialize(dec);
    dec.finishedBy(_int_seq_nr_);
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("checkTlpIdUsedReqItemList = ");
    checkTlpIdUsedReqItemList.print(os, indent+2);
    os.println();
    for (ii=0; ii<indent; ii++) {os.print(' '); }
    os.print('}');
  }
   
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
   
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
   
}
