/*
 * Holds a request whose optional task-flag bytes come first, ahead of a route global info record
 * that is always present. Both are encoded as one sequence. Because the optional member leads,
 * deserialize must test for its tag before it reads the record, mirroring serialize. print and
 * toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnRouteGlobalInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyRouteGlobalInfoReq implements FStruct
{
  /**
   * Null means absent: no element is encoded and no line is printed for it.
   */
  public byte[] strTaskFlag = null;
  public QAsnRouteGlobalInfo oRouteGlobalInfo = new QAsnRouteGlobalInfo();

  public QAsnModifyRouteGlobalInfoReq()
  {
  }

  public QAsnModifyRouteGlobalInfoReq(QAsnModifyRouteGlobalInfoReq other)
  {
    if (other.strTaskFlag != null)
    {
      this.strTaskFlag = new byte[other.strTaskFlag.length];
      System.arraycopy(other.strTaskFlag, 0, this.strTaskFlag, 0, other.strTaskFlag.length);
    }
    // The record is copied last through its own copy constructor, whether or not a flag was
    // present.
    this.oRouteGlobalInfo = new QAsnRouteGlobalInfo(other.oRouteGlobalInfo);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    // The flag goes out before the record, so a decoder that reads the record first would see the
    // flag's tag instead.
    if (this.strTaskFlag != null)
    {
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.strTaskFlag);
    }
    this.oRouteGlobalInfo.serialize(encoder);
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    // If the next element is not the tagged flag, strTaskFlag is left unchanged and decoding moves
    // straight on to the record.
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      this.strTaskFlag = decoder.deserializeOctetString();
    }
    this.oRouteGlobalInfo.deserialize(decoder);
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    if (this.strTaskFlag != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("strTaskFlag = ");
      out.print(FStruFormat.convertToString(this.strTaskFlag));
      // A comma follows because the record is always printed after the flag.
      out.println(',');
    }
    // The single counter j is reused for both indentation loops below.
    int j=0;
    for (j = 0; j < indent + 2; j++)
      out.print(' ');
    out.print("oRouteGlobalInfo = ");
    this.oRouteGlobalInfo.print(out, indent + 2);
    out.println();
    for (j = 0; j < indent; j++)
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
