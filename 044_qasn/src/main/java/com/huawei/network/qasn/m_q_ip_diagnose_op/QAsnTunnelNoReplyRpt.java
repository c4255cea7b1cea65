/*
 * Holds the six INTEGER fields of a tunnel Ping/Tracert no-reply report and converts them to and
 * from an ASN.1 SEQUENCE through the fstru Encoder and Decoder. serialize and deserialize visit
 * the fields in the same fixed order, and that order is the wire layout: changing it in one method
 * but not the other makes every field decode into its neighbour. print builds an indented text
 * form, which toString captures into a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/***************************************************************
 * Module asn.1 Message QAsnTunnelNoReplyRpt.
 * 隧道Ping/Tracert无响应告警的内容
 ***************************************************************/
public class QAsnTunnelNoReplyRpt implements FStruct {
  /** 目的LSR ID */
  public BigInteger dstlsrID;

  /** 源LSR ID */
  public BigInteger srclsrID;

  /** 源隧道ID */
  public BigInteger srcTunnelID;

  /** TTL */
  public BigInteger iTtl;

  /** 测试索引 */
  public BigInteger iIndex;

  /** 诊断类型: 1 Ping, 2 Tracert */
  public BigInteger iDiagType;

  /**
   * All six fields stay null until they are assigned or filled by deserialize.
   */
  public QAsnTunnelNoReplyRpt() {
  }

  /**
   * Opens a SEQUENCE, writes the six INTEGERs in declaration order, then closes it with the marker
   * that the open call returned.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(dstlsrID);
    enc.serializeInteger(srclsrID);
    enc.serializeInteger(srcTunnelID);
    enc.serializeInteger(iTtl);
    enc.serializeInteger(iIndex);
    enc.serializeInteger(iDiagType);
    enc.finishedBy(seq_nr);
  }

  /**
   * Overwrites every field from the next SEQUENCE, reading them in the order serialize writes
   * them; finishedBy is given the opening marker to end the sequence.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    dstlsrID = dec.deserializeInteger();
    srclsrID = dec.deserializeInteger();
    srcTunnelID = dec.deserializeInteger();
    iTtl = dec.deserializeInteger();
    iIndex = dec.deserializeInteger();
    iDiagType = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  /**
   * Puts each field on its own line at indent+2 with a comma after all but the last, then the
   * brace at indent with no newline, so an enclosing print can add its own separator; a null field
   * prints as "null".
   */
  public void print(PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("dstlsrID = ");
    os.print(dstlsrID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("srclsrID = ");
    os.print(srclsrID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("srcTunnelID = ");
    os.print(srcTunnelID);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iTtl = ");
    os.print(iTtl);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iIndex = ");
    os.print(iIndex);
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("iDiagType = ");
    os.print(iDiagType);
    os.println();
    for (ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Runs print at indent 0 into a memory buffer; closing the PrintStream flushes it before the
   * bytes become a String in the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
