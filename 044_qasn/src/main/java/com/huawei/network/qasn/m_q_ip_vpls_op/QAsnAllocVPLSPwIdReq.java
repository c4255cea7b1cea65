/*
 * Encodes a request holding one count, iReqNum, as a single-field sequence, decodes it back, and
 * prints it as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAllocVPLSPwIdReq implements FStruct
{
  /**
   * Stays -1 until set or decoded, and is written as is.
   */
  public int iReqNum = -1;

  public QAsnAllocVPLSPwIdReq() {
  }
  public QAsnAllocVPLSPwIdReq(QAsnAllocVPLSPwIdReq arg) {
    this.iReqNum = arg.iReqNum;
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(this.iReqNum));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A null integer leaves iReqNum unchanged. Values beyond the int range keep only their low 32
    // bits, so 4294967299 decodes as 3.
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iReqNum = bi.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * With indent 0 and iReqNum 3, the output is "{ -- SEQUENCE --", then "  iReqNum = 3", then "}"
   * with no trailing newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iReqNum = ");
    os.print(this.iReqNum);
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
