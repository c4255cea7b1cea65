/*
 * Moves the response through the Encoder and Decoder inside one numbered sequence frame, visiting
 * the members in declaration order in both directions; print shows both as an indented block, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Response to QAsnConfigOAMInfoReq: the OAM keys configured, then the overall result. Both members
 * are mandatory and allocated up front.
 */
public class QAsnConfigOAMInfoRsp implements FStruct
{
  public QAsnTunnelKeyResultList lstOAMKeySuccess = new QAsnTunnelKeyResultList();

  public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();

  public QAsnConfigOAMInfoRsp()
  {
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstOAMKeySuccess.serialize(enc);
    this.oResult.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Reading must follow the order of serialize, since neither member carries its own tag here;
    // swapping the lines would misread the stream.
    this.lstOAMKeySuccess.deserialize(dec);
    this.oResult.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstOAMKeySuccess = ");
    this.lstOAMKeySuccess.print(os, indent + 2);
    // Both members are always printed, so the comma and the final newline are unconditional; at
    // indent 0 the output is the header, lstOAMKeySuccess with a comma, oResult, then the brace.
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
    ps.close();
    return baos.toString();
  }
}
