/*
 * Holds a request made of a nested prefix info record and an optional task-flag byte array, and
 * converts it to and from an encoded sequence through the Encoder or Decoder it is given.
 * serialize and deserialize walk the fields in the same order and mark the flag with the same
 * implicit tag, so the two methods must change together. print renders a readable form, and
 * toString captures that form as a String.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPPrefixInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyIPPrefixReq implements FStruct
{
  public QAsnIPPrefixInfo ipPrefixInfo = new QAsnIPPrefixInfo();
  /**
   * Null means absent: serialize then writes nothing for it, and print skips its line.
   */
  public byte[] poTaskFlag = null;

  public QAsnModifyIPPrefixReq()
  {
  }

  public QAsnModifyIPPrefixReq(QAsnModifyIPPrefixReq other)
  {
    // The nested record is rebuilt through its own copy constructor, while the byte array below is
    // copied element by element, so the two requests never share that array.
    this.ipPrefixInfo = new QAsnIPPrefixInfo(other.ipPrefixInfo);
    if (other.poTaskFlag == null) return;
    this.poTaskFlag = new byte[other.poTaskFlag.length];
    System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    this.ipPrefixInfo.serialize(encoder);
    if (this.poTaskFlag != null)
    {
      // This implicit tag must match the one deserialize passes to isNextOptional, or the flag
      // cannot be recognised when it is read back.
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    this.ipPrefixInfo.deserialize(decoder);
    // The flag is read only when isNextOptional reports false for its tag; otherwise the field
    // keeps its current value, which is null on a fresh instance.
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ipPrefixInfo = ");
    this.ipPrefixInfo.print(out, indent + 2);
    out.println(',');
    if (this.poTaskFlag != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTaskFlag = ");
      out.print(FStruFormat.convertToString(this.poTaskFlag));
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
