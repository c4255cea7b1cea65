/*
 * Carries a list of network element IDs, a user number, three status integers and two optional
 * integers. serialize writes the list, then the four ints, then each optional only when non-null
 * under its own tag, (2,0) then (2,1). deserialize reads in that same order, so adding or
 * reordering a field means changing serialize, deserialize and print together. A fresh object
 * holds -1 in each int field and null in each optional.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetMplsInOutIfReq implements FStruct {
  public QAsnNEIDList lstNeID = new QAsnNEIDList();
  /**
   * The -1 defaults survive decoding whenever the decoder returns null for that element, because
   * each read assigns only a non-null value.
   */
  public int iUserID = -1;
  public int iTunnelStatus = -1;
  public int iMplsStatus = -1;
  public int iMplsTeStatus = -1;
  public Integer bestEffort = null;  // optional
  public Integer poProtocolType = null;  // optional

  public QAsnGetMplsInOutIfReq(){}
  
  /**
   * The list is deep-copied. The remaining values are primitives or immutable Integers, so plain
   * assignment gives an independent copy.
   */
  public QAsnGetMplsInOutIfReq(QAsnGetMplsInOutIfReq arg){
    this.lstNeID = new QAsnNEIDList(arg.lstNeID);
    this.iUserID = arg.iUserID;
    this.iTunnelStatus = arg.iTunnelStatus;
    this.iMplsStatus = arg.iMplsStatus;
    this.iMplsTeStatus = arg.iMplsTeStatus;
    if (null != arg.bestEffort) this.bestEffort = arg.bestEffort;
    if (null != arg.poProtocolType) this.poProtocolType = arg.poProtocolType;
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    {
      this.lstNeID.serialize(enc);
    }
    {
      enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    }
    {
      enc.serializeInteger(BigInteger.valueOf(this.iTunnelStatus));
    }
    {
      enc.serializeInteger(BigInteger.valueOf(this.iMplsStatus));
    }
    {
      enc.serializeInteger(BigInteger.valueOf(this.iMplsTeStatus));
    }
    if (null != bestEffort) {
      enc.setNextImplicit(enc.buildTag(2,0));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
    }
    if (null != poProtocolType) {
      enc.setNextImplicit(enc.buildTag(2,1));
      enc.serializeInteger(BigInteger.valueOf(this.poProtocolType));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    {
      this.lstNeID.deserialize(dec);
    }
    {
      // intValue truncates to the low 32 bits, so values outside the int range wrap; for example,
      // 2^32 + 5 becomes 5.
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iUserID = bi.intValue();
    }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iTunnelStatus = bi.intValue();
    }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iMplsStatus = bi.intValue();
    }
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   this.iMplsTeStatus = bi.intValue();
    }
    // The two optionals are checked in the order serialize writes them, tag (2,0) before tag
    // (2,1).
    if ( false == dec.isNextOptional(dec.buildTag(2,0))) {
      bestEffort = new Integer(0);
      dec.setNextImplicit(dec.buildTag(2,0));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   bestEffort = bi.intValue();
    }
    // This follows the same pattern as bestEffort: when present, the field starts at 0 and is
    // overwritten by a non-null read; when absent, the field is left unchanged.
    if ( false == dec.isNextOptional(dec.buildTag(2,1))) {
      poProtocolType = new Integer(0);
      dec.setNextImplicit(dec.buildTag(2,1));
      BigInteger bi = dec.deserializeInteger();
      if (null != bi)   poProtocolType = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("lstNeID = ");
    lstNeID.print(os, indent + 2);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iTunnelStatus = ");
    os.print(this.iTunnelStatus);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iMplsStatus = ");
    os.print(this.iMplsStatus);
    os.println(',');
    for (int ii=0; ii < indent + 2; ii++) os.print(' ');
    os.print("iMplsTeStatus = ");
    os.print(this.iMplsTeStatus);
    os.println(',');
    // bestEffort always ends its line with a comma, while poProtocolType, the final field, ends
    // with a bare newline.
    if (null != bestEffort) {
        for (int ii=0; ii < indent +2; ii++) os.print(' ');
        os.print("bestEffort = ");
        os.print(this.bestEffort.toString());
        os.println(',');
    }
    if (null != poProtocolType) {
        for (int ii=0; ii < indent +2; ii++) os.print(' ');
        os.print("poProtocolType = ");
        os.print(this.poProtocolType.toString());
        os.println();
    }
    // The closing brace is written at the caller's indent with no newline, which leaves the caller
    // to end the line.
    for (int ii=0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os, 0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
