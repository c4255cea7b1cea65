/*
 * Holds a request made of a nested filter info record followed by an optional task-flag byte
 * array, and encodes or decodes it as one sequence. The write order in serialize and the read
 * order in deserialize must stay the same. The flag is tagged implicitly on both sides. print
 * builds an indented text view that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_route_op;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnIPRDFilterInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyIPRDFilterReq implements FStruct
{
  public QAsnIPRDFilterInfo ipRDFilterInfo = new QAsnIPRDFilterInfo();
  /**
   * Stays null unless set or decoded, and a null value is left out of both the encoding and the
   * printout.
   */
  public byte[] poTaskFlag = null;

  public QAsnModifyIPRDFilterReq()
  {
  }

  public QAsnModifyIPRDFilterReq(QAsnModifyIPRDFilterReq other)
  {
    // The byte array is duplicated with System.arraycopy, so changing the copy's flag bytes does
    // not touch the source request.
    this.ipRDFilterInfo = new QAsnIPRDFilterInfo(other.ipRDFilterInfo);
    if (other.poTaskFlag == null) return;
    this.poTaskFlag = new byte[other.poTaskFlag.length];
    System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int sequenceId = encoder.serializeSequence();
    this.ipRDFilterInfo.serialize(encoder);
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    encoder.finishedBy(sequenceId);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int sequenceId = decoder.deserializeSequence();
    this.ipRDFilterInfo.deserialize(decoder);
    // When the next element is not the tagged flag, nothing is read and poTaskFlag is left as it
    // was.
    if (!decoder.isNextOptional(decoder.buildTag(2, 0)))
    {
      decoder.setNextImplicit(decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    decoder.finishedBy(sequenceId);
  }

  public void print(PrintStream out, int indent)
  {
    // The header ends its own line, each member is indented by indent + 2 spaces, and nested
    // records print one level deeper. The closing brace gets indent spaces and no newline, so a
    // caller nesting this record supplies the line ending. With indent 0, members start after two
    // spaces.
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ipRDFilterInfo = ");
    this.ipRDFilterInfo.print(out, indent + 2);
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
    // Closing the PrintStream flushes it into the buffer before the text is read. The bytes become
    // a String in the platform default charset.
    stream.close();
    return buffer.toString();
  }
}
