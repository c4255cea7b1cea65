/*
 * Converts one check item to and from the fstru encoding and prints it. The item holds two
 * BigInteger values around an int neID. The three integers are written and read in the order iSeq,
 * neID, iTlpID within one sequence.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMCheckTlpIdUsedReqItem implements FStruct {
  /**
   * Kept as a BigInteger, so values wider than 32 bits pass through unchanged, unlike neID.
   */
  public BigInteger iSeq;           // INTEGER
  public int neID;                  // INTEGER
  public BigInteger iTlpID;         // INTEGER
   
  /**
   * iSeq and iTlpID start null. print calls toString on both, so they must be set or decoded
   * before printing.
   */
  public QAsnIPFPMCheckTlpIdUsedReqItem() {
    neID = -1;
  }
   
  /**
   * BigInteger is immutable, so sharing the two references with arg has the same effect as copying
   * them.
   */
  public QAsnIPFPMCheckTlpIdUsedReqItem(QAsnIPFPMCheckTlpIdUsedReqItem arg) {
    this.iSeq = arg.iSeq;
    this.neID = arg.neID;
    this.iTlpID = arg.iTlpID;
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_nr_ = enc.serializeSequence();
    {
      enc.serializeInteger(iSeq);
    }
    {
      enc.serializeInteger(BigInteger.valueOf(neID));
    }
    {
      enc.serializeInteger(iTlpID);
    }
    enc.finishedBy(_int_seq_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_nr_ = dec.deserializeSequence();
    {
      // Stored exactly as the decoder returns it, including null. Only neID is guarded against
      // null and narrowed with intValue.
      iSeq = dec.deserializeInteger();
    }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        neID = bi.intValue();
      }
    }
    {
      iTlpID = dec.deserializeInteger();
    }
    dec.finishedBy(_int_seq_nr_);
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("iSeq = ");
    os.print(iSeq.toString());
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("iTlpID = ");
    os.print(iTlpID.toString());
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
