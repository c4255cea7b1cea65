/*
 * Hand-written FStruct that encodes, decodes and prints its three members as one SEQUENCE.
 * serialize and deserialize walk the members in the same fixed order, lstSucTunnelKey,
 * lstFailTunnelKey, then oResult, inside a sequence opened on the Encoder or Decoder and closed by
 * finishedBy. print renders that same order as indented text, and toString captures the print
 * output as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnQueryTunnelISUsedReq: the keys of the tunnels not in use, the keys of those in
 * use, then the overall result. All members are mandatory and allocated up front.
 */
public class QAsnQueryTunnelISUsedRsp implements FStruct
{
  public QAsnUniResIDList lstSucTunnelKey = new QAsnUniResIDList();

  public QAsnUniResIDList lstFailTunnelKey = new QAsnUniResIDList();

  public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

  public QAsnQueryTunnelISUsedRsp()
  {
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here must be passed to finishedBy once all members are written, marking
    // where this SEQUENCE ends.
    int seq_nr = enc.serializeSequence();
    this.lstSucTunnelKey.serialize(enc);
    this.lstFailTunnelKey.serialize(enc);
    this.oResult.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Members are read in exactly the order serialize wrote them; reordering either method alone
    // would misalign the decoded fields.
    int seq_nr = dec.deserializeSequence();
    this.lstSucTunnelKey.deserialize(dec);
    this.lstFailTunnelKey.deserialize(dec);
    this.oResult.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each member line is indented by indent + 2 and nested values get that deeper indent; with
   * indent 0, members start at column 2 and the closing brace sits at column 0.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstSucTunnelKey = ");
    this.lstSucTunnelKey.print(os, indent + 2);
    // Commas follow only the first two members; the last gets a bare newline before the closing
    // brace.
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstFailTunnelKey = ");
    this.lstFailTunnelKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("oResult = ");
    this.oResult.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    // Closing the PrintStream flushes it into baos before the bytes are turned into a String with
    // the platform default charset.
    ps.close();
    return baos.toString();
  }
}
