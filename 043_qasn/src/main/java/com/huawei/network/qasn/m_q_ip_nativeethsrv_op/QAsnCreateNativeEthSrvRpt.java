/*
 * Carries an optional task flag and a service list as an FStruct report. It encodes them as one
 * sequence, decodes them back in the same order and prints them as indented text. The flag is
 * written only when non-null and srvList always follows it, so deserialize must test for the flag
 * before it reads the list.
 */
package com.huawei.network.qasn.m_q_ip_nativeethsrv_op;

import com.huawei.network.qasn.m_q_ip_nativeethsrv_model.QAsnNativeEthSrvList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateNativeEthSrvRpt implements FStruct
{
  public byte[] poTaskFlag = null;
  public QAsnNativeEthSrvList srvList = new QAsnNativeEthSrvList();

  public QAsnCreateNativeEthSrvRpt()
  {
  }

  public QAsnCreateNativeEthSrvRpt(QAsnCreateNativeEthSrvRpt other)
  {
    if (other.poTaskFlag != null)
    {
      // The copy gets its own byte array, so the two objects never share flag bytes.
      this.poTaskFlag = new byte[other.poTaskFlag.length];
      System.arraycopy(other.poTaskFlag, 0, this.poTaskFlag, 0, other.poTaskFlag.length);
    }
    this.srvList = new QAsnNativeEthSrvList(other.srvList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The returned handle ties this sequence to the finishedBy call that ends it, after srvList.
    int seq = encoder.serializeSequence();
    // optional field with implicit tag [0]
    if (this.poTaskFlag != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeOctetString(this.poTaskFlag);
    }
    this.srvList.serialize(encoder);
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    // optional field with implicit tag [0]
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Runs only when isNextOptional returns false for tag [0]; otherwise the flag stays as it
      // was, null on a new object, and decoding goes straight to srvList.
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poTaskFlag = decoder.deserializeOctetString();
    }
    this.srvList.deserialize(decoder);
    decoder.finishedBy(seq);
  }

  public void print(PrintStream out, int indent)
  {
    // With indent 0 and no flag, the output is this header line, then two spaces, "srvList = " and
    // the list's own text, a newline, and a closing brace.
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
    out.print("srvList = ");
    this.srvList.print(out, indent + 2);
    // The list prints no trailing newline of its own, so this ends its line before the closing
    // brace.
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
    // Closing flushes the PrintStream so the buffer holds all the printed text before it is
    // converted.
    printStream.close();
    return buffer.toString();
  }
}
