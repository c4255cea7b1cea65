/*
 * Holds one IP prefix match entry: a mode number, address and mask bytes, and four optional parts
 * (two integers, a name-value list and a mask). serialize writes the three required fields
 * untagged, then each present optional under its own implicit tag, buildTag(2, 0) through
 * buildTag(2, 3). deserialize reads the fields back in the same order, testing each tag before it
 * reads. The distinct tags are what let a reader tell which optionals are present, so both sides
 * must keep the same order and the same tags. print always writes the required fields but writes
 * the optionals only when they are non-null.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIPPrefixNode
  implements FStruct
{
  /**
   * Starts at -1 and keeps its current value when deserialize gets no integer back from the
   * decoder.
   */
  public int matchMode = -1;

  public byte[] ipAddress = null;

  public byte[] ipMask = null;

  /**
   * Optional, like the three fields below it: null means absent, and an absent field is neither
   * encoded nor printed.
   */
  public Integer poGreatValue = null;

  public Integer poLessVlaue = null;

  public QAsnNVSList poExAttrList = null;

  public Integer poCompOperMask = null;

  public QAsnIPPrefixNode()
  {
  }

  /**
   * other.ipAddress and other.ipMask must be non-null; their bytes go into new arrays. The Integer
   * objects are shared, which is harmless because they are immutable. poExAttrList gets a new
   * QAsnNVSList built from the source list.
   */
  public QAsnIPPrefixNode(QAsnIPPrefixNode other)
  {
    this.matchMode = other.matchMode;
    this.ipAddress = new byte[other.ipAddress.length];
    System.arraycopy(other.ipAddress, 0, this.ipAddress, 0, other.ipAddress.length);
    this.ipMask = new byte[other.ipMask.length];
    System.arraycopy(other.ipMask, 0, this.ipMask, 0, other.ipMask.length);
    if (other.poGreatValue != null)
      this.poGreatValue = other.poGreatValue;
    if (other.poLessVlaue != null)
      this.poLessVlaue = other.poLessVlaue;
    if (other.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    if (other.poCompOperMask != null)
      this.poCompOperMask = other.poCompOperMask;
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.matchMode));
    encoder.serializeOctetString(this.ipAddress);
    encoder.serializeOctetString(this.ipMask);
    // Each optional is written only when non-null, and each tag number is one higher than the one
    // before it. A reader can therefore skip any absent optional and still match the next one.
    if (this.poGreatValue != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      encoder.serializeInteger(BigInteger.valueOf(this.poGreatValue.intValue()));
    }
    if (this.poLessVlaue != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 1));
      encoder.serializeInteger(BigInteger.valueOf(this.poLessVlaue.intValue()));
    }
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 2));
      this.poExAttrList.serialize(encoder);
    }
    if (this.poCompOperMask != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 3));
      encoder.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
    }
    encoder.finishedBy(seqNr);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    BigInteger value = decoder.deserializeInteger();
    if (null != value)
      this.matchMode = value.intValue();
    this.ipAddress = decoder.deserializeOctetString();
    this.ipMask = decoder.deserializeOctetString();
    // For each optional, a false from isNextOptional means the tagged field is present and is
    // read. An integer optional is first set to 0, so a null from the decoder leaves it at 0. An
    // optional whose tag is not matched keeps its current value, which is null after the
    // no-argument constructor.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poGreatValue = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poGreatValue = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poLessVlaue = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 1));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poLessVlaue = value.intValue();
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // A fresh list is made on every decode that finds this tag. QAsnIPPrefix differs here: it
      // creates its node list once, in its constructor.
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 2));
      this.poExAttrList.deserialize(decoder);
    }
    if (!decoder.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poCompOperMask = new Integer(0);
      decoder.setNextImplicit(Decoder.buildTag(2, 3));
      value = decoder.deserializeInteger();
      if (null != value)
        this.poCompOperMask = value.intValue();
    }
    decoder.finishedBy(seqNr);
  }

  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int i;
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("matchMode = ");
    out.print(this.matchMode);
    out.println(',');
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ipAddress = ");
    out.print(FStruFormat.convertToString(this.ipAddress));
    out.println(',');
    for (i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("ipMask = ");
    out.print(FStruFormat.convertToString(this.ipMask));
    out.println(',');
    // Every optional line printed here ends with a comma, except poCompOperMask, which ends with a
    // bare newline.
    if (this.poGreatValue != null)
    {
      for (i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poGreatValue = ");
      out.print(this.poGreatValue.toString());
      out.println(',');
    }
    if (this.poLessVlaue != null)
    {
      for (i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poLessVlaue = ");
      out.print(this.poLessVlaue.toString());
      out.println(',');
    }
    if (this.poExAttrList != null)
    {
      for (i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
      out.println(',');
    }
    if (this.poCompOperMask != null)
    {
      for (i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poCompOperMask = ");
      out.print(this.poCompOperMask.toString());
      out.println();
    }
    i = 0;
    while (i < indent)
    {
      out.print(' ');
      i++;
    }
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
    PrintStream printer = new PrintStream(buffer);
    print(printer);
    printer.close();
    String text = buffer.toString();
    return text;
  }
}
