/*
 * Encodes a request as a sequence holding a list of info entries followed by a user id integer,
 * and decodes it in the same order. The list field is created at construction and decoded in
 * place, so it must stay non-null for both serialize and deserialize.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAdjustVPLSTrailVsiReq implements FStruct
{
  public QAsnAdjustVPLSTrailVsiReqInfoList lstAdjustVPLSTrailInfo = new QAsnAdjustVPLSTrailVsiReqInfoList();
  public int iUserID = -1;

  public QAsnAdjustVPLSTrailVsiReq() {
  }
  public QAsnAdjustVPLSTrailVsiReq(QAsnAdjustVPLSTrailVsiReq arg) {
    // The list copy constructor adds the same info objects, so both requests share their entries
    // even though the lists differ.
    this.lstAdjustVPLSTrailInfo = new QAsnAdjustVPLSTrailVsiReqInfoList(arg.lstAdjustVPLSTrailInfo);
    this.iUserID = arg.iUserID;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstAdjustVPLSTrailInfo.serialize(enc);
    // iUserID is always written, even while it still holds -1.
    enc.serializeInteger(java.math.BigInteger.valueOf(this.iUserID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Decodes into the existing list, which appends after any entries it already holds.
    this.lstAdjustVPLSTrailInfo.deserialize(dec);
    java.math.BigInteger bi = dec.deserializeInteger();
    // A null integer leaves iUserID unchanged, which is -1 on a fresh object.
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("lstAdjustVPLSTrailInfo = ");
    // The nested list prints inline after its label and closes at indent + 2, before the comma.
    this.lstAdjustVPLSTrailInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println();
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
