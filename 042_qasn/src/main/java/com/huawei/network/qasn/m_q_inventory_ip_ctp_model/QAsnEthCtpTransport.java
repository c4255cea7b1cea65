/*
 * Holds a small record of two mandatory integers and one optional integer, encoded as a SEQUENCE
 * through FStruct, with a copy constructor and a text dump. msgType and isEnable are always
 * written untagged in that order. poCompOperMask is added under implicit tag 0 only when it is
 * non-null, and deserialize reads all three back in the same order.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthCtpTransport
  implements FStruct
{
  /**
   * Both mandatory fields default to -1 and keep that value if the decoder returns null for them.
   */
  public int msgType = -1;
  public int isEnable = -1;
  public Integer poCompOperMask = null;

  public QAsnEthCtpTransport()
  {
  }

  public QAsnEthCtpTransport(QAsnEthCtpTransport source)
  {
    this.msgType = source.msgType;
    this.isEnable = source.isEnable;
    if (source.poCompOperMask != null)
      this.poCompOperMask = source.poCompOperMask;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.msgType));
    encoder.serializeInteger(BigInteger.valueOf(this.isEnable));
    if (this.poCompOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger msgTypeValue = decoder.deserializeInteger();
    if (null != msgTypeValue)
      this.msgType = msgTypeValue.intValue();
    BigInteger isEnableValue = decoder.deserializeInteger();
    if (null != isEnableValue)
      this.isEnable = isEnableValue.intValue();
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Starts at 0, so a present tag with a null integer still leaves a non-null value. An absent
      // tag leaves the field untouched.
      this.poCompOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger compOperMaskValue = decoder.deserializeInteger();
      if (null != compOperMaskValue)
        this.poCompOperMask = compOperMaskValue.intValue();
    }
    decoder.finishedBy(seqNr);
  }

  /**
   * poCompOperMask, the last field, ends with a newline rather than a comma. When it is null, the
   * isEnable line keeps its trailing comma before the closing brace.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("msgType = ");
    out.print(this.msgType);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("isEnable = ");
    out.print(this.isEnable);
    out.println(',');
    if (this.poCompOperMask != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poCompOperMask = ");
      out.print(this.poCompOperMask.toString());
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

  @Override
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
