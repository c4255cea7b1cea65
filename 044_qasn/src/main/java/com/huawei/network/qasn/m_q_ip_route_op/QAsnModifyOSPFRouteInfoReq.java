/*
 * Holds a request of two int fields and a route info list, and encodes them as one sequence in the
 * fixed order iUserID, neID, list. deserialize reads back in exactly that order, and a misordered
 * change to either method would pair values with the wrong fields. print and toString give an
 * indented text form for logs or debugging.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnOSPFRouteInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyOSPFRouteInfoReq implements FStruct
{
  /**
   * -1 is the starting value, and deserialize keeps it whenever the decoder returns null for this
   * integer.
   */
  public int iUserID = -1;
  public int neID = -1;
  public QAsnOSPFRouteInfoList lstOSPFRouteInfo = new QAsnOSPFRouteInfoList();

  public QAsnModifyOSPFRouteInfoReq()
  {
  }

  public QAsnModifyOSPFRouteInfoReq(QAsnModifyOSPFRouteInfoReq other)
  {
    this.iUserID = other.iUserID;
    this.neID = other.neID;
    this.lstOSPFRouteInfo = new QAsnOSPFRouteInfoList(other.lstOSPFRouteInfo);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    // Each int is widened to BigInteger before encoding, so any int value, negative ones included,
    // is accepted.
    encoder.serializeInteger(BigInteger.valueOf(this.iUserID));
    encoder.serializeInteger(BigInteger.valueOf(this.neID));
    this.lstOSPFRouteInfo.serialize(encoder);
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value)
      this.iUserID = value.intValue();
    value = decoder.deserializeInteger();
    if (null != value)
      this.neID = value.intValue();
    // The list is decoded into the object already held by the field rather than into a new one.
    this.lstOSPFRouteInfo.deserialize(decoder);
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
    out.print("neID = ");
    out.print(this.neID);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("lstOSPFRouteInfo = ");
    this.lstOSPFRouteInfo.print(out, indent + 2);
    // No comma follows the list because it is the last member.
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
