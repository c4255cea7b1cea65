/*
 * Holds a delete report made of an optional task flag followed by a resource key list. It is
 * encoded and decoded as one FStruct sequence in that order and printed as indented text. Because
 * the flag precedes the list, deserialize must check for tag [0] first, before handing the decoder
 * to srvKeyList.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteNativeELanSrvRpt implements FStruct
{
  public byte[] poTaskFlag = null;
  public QAsnUniResIDList srvKeyList = new QAsnUniResIDList();

  public QAsnDeleteNativeELanSrvRpt()
  {
  }

  public QAsnDeleteNativeELanSrvRpt(QAsnDeleteNativeELanSrvRpt other)
  {
    if (other.poTaskFlag != null)
    {
      // The flag is copied into a new array, so neither report sees changes to the other's bytes.
      this.poTaskFlag = new byte[other.poTaskFlag.length];
      System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
    }
    // The key list is built through its own copy constructor, not shared by reference.
    this.srvKeyList = new QAsnUniResIDList(other.srvKeyList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The handle from here must reach finishedBy after srvKeyList to close the sequence.
    int seq = encoder.serializeSequence();
    // optional field with implicit tag [0]
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    this.srvKeyList.serialize(encoder);
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    // optional field with implicit tag [0]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Taken only when isNextOptional returns false for tag [0]; otherwise poTaskFlag is left as
      // it was, null on a new report.
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    // Always read, whether or not a flag preceded it.
    this.srvKeyList.deserialize(decoder);
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
    // With indent 2, the field lines get four spaces and the closing brace two, with no newline
    // after it so the caller can add a separator.
    out.println("{ -- SEQUENCE --");
    if (this.poTaskFlag != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poTaskFlag = ");
      out.print(FStruFormat.convertToString(this.poTaskFlag));
      out.println(',');
    }
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("srvKeyList = ");
    this.srvKeyList.print(out, indent + 2);
    out.println();
    for (int i = 0; i < indent; i++)
      out.print(' ');
    out.print('}');
  }

  public void print(PrintStream out)
  {
    print(out, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    // Closing the stream flushes it, so toString returns the complete printout.
    printStream.close();
    return buffer.toString();
  }
}
