/*
 * Holds a query request of a device id and an optional boxed integer, encoded as one sequence with
 * the optional value implicitly tagged after the id. deserialize reads the id, then checks for the
 * tagged element before it reads the second value. print and toString render the same fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryRouteGlobalInfoReq implements FStruct
{
  public int iDevID = -1;
  /**
   * A boxed Integer is used so that null can mark the value as absent from the encoding.
   */
  public Integer poVrID = null;

  public QAsnQueryRouteGlobalInfoReq()
  {
  }

  public QAsnQueryRouteGlobalInfoReq(QAsnQueryRouteGlobalInfoReq other)
  {
    this.iDevID = other.iDevID;
    if (other.poVrID == null)
      return;
    // Integer objects cannot be changed, so sharing the reference between the two requests has no
    // visible effect.
    this.poVrID = other.poVrID;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.iDevID));
    if (this.poVrID != null)
    {
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
    }
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    // If the decoder returns null, iDevID keeps its current value, -1 on a fresh instance.
    if (null != value)
      this.iDevID = value.intValue();
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      // The value is set to 0 before reading. If the tagged element is present but decodes to
      // null, poVrID ends up as 0 rather than null, so the field still records that the element
      // was there.
      this.poVrID = new Integer(0);
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poVrID = value.intValue();
    }
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iDevID = ");
    out.print(this.iDevID);
    out.println(',');
    if (this.poVrID != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poVrID = ");
      out.print(this.poVrID.toString());
      out.println();
    }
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
