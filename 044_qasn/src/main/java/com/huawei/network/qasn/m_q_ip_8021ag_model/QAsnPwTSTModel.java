/*
 * Holds a record made of an index structure and four integers, and converts it to and from an
 * encoded sequence. Every member is mandatory and is written and read by position, without tags.
 * The order is pwIndex, iTTL, iPHB, iPktLen, iSendInt, so serialize and deserialize must change
 * together. print renders the members in that order as indented text, and toString returns what
 * print writes.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPwTSTModel
  implements FStruct
{
  public QAsnUniResID pwIndex = new QAsnUniResID();
  /**
   * Each integer starts at -1 and keeps it after deserialize if the decoder returns a null integer
   * for it. Otherwise the decoded value is narrowed with intValue; for example, a decoded
   * 4294967297 becomes 1.
   */
  public int iTTL = -1;
  public int iPHB = -1;
  public int iPktLen = -1;
  public int iSendInt = -1;
  
  public QAsnPwTSTModel() {}
  
  /**
   * pwIndex goes through its own copy constructor, and the four ints are copied by value.
   */
  public QAsnPwTSTModel(QAsnPwTSTModel source)
  {
    this.pwIndex = new QAsnUniResID(source.pwIndex);
    this.iTTL = source.iTTL;
    this.iPHB = source.iPHB;
    this.iPktLen = source.iPktLen;
    this.iSendInt = source.iSendInt;
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    
    this.pwIndex.serialize(encoder);
    encoder.serializeInteger(BigInteger.valueOf(this.iTTL));
    encoder.serializeInteger(BigInteger.valueOf(this.iPHB));
    encoder.serializeInteger(BigInteger.valueOf(this.iPktLen));
    // finishedBy takes the marker from serializeSequence and closes the sequence after the fourth
    // integer.
    encoder.serializeInteger(BigInteger.valueOf(this.iSendInt));
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    
    this.pwIndex.deserialize(decoder);
    // value is reused for each integer. The reads must follow the write order above, because the
    // encoding carries no field names.
    BigInteger value = decoder.deserializeInteger();
    if (null != value) {
      this.iTTL = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      this.iPHB = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      this.iPktLen = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      this.iSendInt = value.intValue();
    }
    decoder.finishedBy(seqNr);
  }
  
  public void print(PrintStream out, int indent)
  {
    out.println("{ -- SEQUENCE --");
    int i = 0;
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("pwIndex = ");
    this.pwIndex.print(out, indent + 2);
    out.println(',');
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iTTL = ");
    out.print(this.iTTL);
    out.println(',');
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iPHB = ");
    out.print(this.iPHB);
    out.println(',');
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iPktLen = ");
    out.print(this.iPktLen);
    out.println(',');
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iSendInt = ");
    out.print(this.iSendInt);
    // iSendInt prints last, so it gets a newline instead of a comma before the closing brace.
    out.println();
    for (i = 0; i < indent; i++) {
      out.print(' ');
    }
    out.print('}');
  }
  
  public void print(PrintStream out)
  {
    print(out, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream printStream = new PrintStream(buffer);
    print(printStream);
    printStream.close();
    return buffer.toString();
  }
}
