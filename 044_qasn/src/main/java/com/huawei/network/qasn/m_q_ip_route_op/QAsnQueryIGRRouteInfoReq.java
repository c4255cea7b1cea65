/*
 * Holds a query request of a user id and an interface-and-IP info list, and encodes both as one
 * sequence in that order. deserialize reads them back in the same order. print and toString give
 * the indented text form.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIGPIfAndIpInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryIGRRouteInfoReq
  implements FStruct
{
  /**
   * Keeps -1 until it is assigned or decoded.
   */
  public int iUserID = -1;
  public QAsnIGPIfAndIpInfoList lstIfInfo = new QAsnIGPIfAndIpInfoList();

  public QAsnQueryIGRRouteInfoReq()
  {
  }

  public QAsnQueryIGRRouteInfoReq(QAsnQueryIGRRouteInfoReq other)
  {
    this.iUserID = other.iUserID;
    this.lstIfInfo = new QAsnIGPIfAndIpInfoList(other.lstIfInfo);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.iUserID));
    // The list has no optional tag, so it is always encoded, even when it holds no entries.
    this.lstIfInfo.serialize(encoder);
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    // A null result leaves iUserID at its current value. A non-null one is cut to its low 32 bits
    // by intValue.
    if (null != value)
      this.iUserID = value.intValue();
    // The existing list object receives the decoded content.
    this.lstIfInfo.deserialize(decoder);
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iUserID = ");
    out.print(this.iUserID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("lstIfInfo = ");
    this.lstIfInfo.print(out, indent + 2);
    out.println();
    for (int i = 0; i < indent; i++)
      out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
