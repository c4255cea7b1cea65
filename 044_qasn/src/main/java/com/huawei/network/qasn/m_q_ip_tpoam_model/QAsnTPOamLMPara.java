/*
 * Holds four integer parameters and an optional attribute list, and converts them to and from an
 * encoded sequence and to indented text. serialize and deserialize must walk the fields in the
 * same order: the four integers first, then the list under implicit tag (2, 0) only when it is
 * present. print builds the text form, and toString captures that text into a String.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLMPara
  implements FStruct
{
  public int iLMType;
  public int iInterval;
  public int iCount;
  public int iExp;
  public QAsnNVSList poExAttrList;

  /**
   * Every integer starts at -1 and the list at null, so a fresh object encodes four -1 values and
   * no tagged list; deserialize keeps these defaults for any integer the decoder returns as null.
   */
  public QAsnTPOamLMPara()
  {
    this.iLMType = -1;
    this.iInterval = -1;
    this.iCount = -1;
    this.iExp = -1;
    this.poExAttrList = null;
  }

  /**
   * Builds a new QAsnNVSList from other's list instead of sharing the reference; when other has no
   * list, this field keeps its Java default of null.
   */
  public QAsnTPOamLMPara(QAsnTPOamLMPara other)
  {
    this.iLMType = other.iLMType;
    this.iInterval = other.iInterval;
    this.iCount = other.iCount;
    this.iExp = other.iExp;
    if (other.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
  }

  public void serialize(Encoder encoder)
    throws FStruException
  {
    // The sequence handle returned here is passed to finishedBy below to close this same sequence
    // after all fields are written.
    int seq = encoder.serializeSequence();
    encoder.serializeInteger(BigInteger.valueOf(this.iLMType));
    encoder.serializeInteger(BigInteger.valueOf(this.iInterval));
    encoder.serializeInteger(BigInteger.valueOf(this.iCount));
    encoder.serializeInteger(BigInteger.valueOf(this.iExp));
    // the optional attribute list carries implicit tag 0
    if (this.poExAttrList != null)
    {
      encoder.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExAttrList.serialize(encoder);
    }
    encoder.finishedBy(seq);
  }

  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seq = decoder.deserializeSequence();
    BigInteger value;
    // BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes
    // 5.
    if (null != (value = decoder.deserializeInteger()))
      this.iLMType = value.intValue();
    if (null != (value = decoder.deserializeInteger()))
      this.iInterval = value.intValue();
    if (null != (value = decoder.deserializeInteger()))
      this.iCount = value.intValue();
    if (null != (value = decoder.deserializeInteger()))
      this.iExp = value.intValue();
    // The list is read only when isNextOptional reports false for tag (2, 0), and the implicit tag
    // must be set before the list's own deserialize runs.
    if (!decoder.isNextOptional(Decoder.buildTag(2, 0)))
    {
      this.poExAttrList = new QAsnNVSList();
      decoder.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(decoder);
    }
    decoder.finishedBy(seq);
  }

  /**
   * Writes an opening line, one line per field indented by indent + 2 spaces, and a closing brace
   * indented by indent with no trailing newline; at indent 0 a default object shows '  iLMType =
   * -1,' as its first field line.
   */
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iLMType = ");
    out.print(this.iLMType);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iInterval = ");
    out.print(this.iInterval);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iCount = ");
    out.print(this.iCount);
    out.println(',');
    for (int i = 0; i < indent + 2; i++)
      out.print(' ');
    out.print("iExp = ");
    out.print(this.iExp);
    out.println(',');
    if (this.poExAttrList != null)
    {
      for (int i = 0; i < indent + 2; i++)
        out.print(' ');
      out.print("poExAttrList = ");
      this.poExAttrList.print(out, indent + 2);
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

  /**
   * PrintStream and ByteArrayOutputStream.toString both use the platform default charset here.
   */
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream stream = new PrintStream(buffer);
    print(stream);
    stream.close();
    return buffer.toString();
  }
}
