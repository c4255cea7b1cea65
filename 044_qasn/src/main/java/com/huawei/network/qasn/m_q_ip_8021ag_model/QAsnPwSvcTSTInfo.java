/*
 * Holds a record made of an index structure and two integers, and converts it to and from an
 * encoded sequence. All three members are mandatory and are written and read by position, with no
 * tags, so serialize and deserialize must keep the same order. print lays the members out as
 * indented text, and toString returns that text.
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

public class QAsnPwSvcTSTInfo
  implements FStruct
{
  public QAsnUniResID pwIndex = new QAsnUniResID();
  /**
   * Each integer holds -1 until it is set or decoded. deserialize leaves the -1 unchanged when the
   * decoder yields a null integer.
   */
  public int iPacketLen = -1;
  public int iPacketKey = -1;
  
  public QAsnPwSvcTSTInfo() {}
  
  /**
   * pwIndex is rebuilt through its own copy constructor, and the two ints are copied by value.
   */
  public QAsnPwSvcTSTInfo(QAsnPwSvcTSTInfo source)
  {
    this.pwIndex = new QAsnUniResID(source.pwIndex);
    this.iPacketLen = source.iPacketLen;
    this.iPacketKey = source.iPacketKey;
  }
  
  public void serialize(Encoder encoder)
    throws FStruException
  {
    int seqNr = encoder.serializeSequence();
    
    this.pwIndex.serialize(encoder);
    // Each int becomes a BigInteger for the encoder. The order pwIndex, iPacketLen, iPacketKey is
    // the order deserialize expects.
    encoder.serializeInteger(BigInteger.valueOf(this.iPacketLen));
    encoder.serializeInteger(BigInteger.valueOf(this.iPacketKey));
    encoder.finishedBy(seqNr);
  }
  
  public void deserialize(Decoder decoder)
    throws FStruException
  {
    int seqNr = decoder.deserializeSequence();
    
    this.pwIndex.deserialize(decoder);
    // One BigInteger variable is reused for both integers. intValue keeps only the low 32 bits of
    // a wider value.
    BigInteger value = decoder.deserializeInteger();
    if (null != value) {
      this.iPacketLen = value.intValue();
    }
    value = decoder.deserializeInteger();
    if (null != value) {
      this.iPacketKey = value.intValue();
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
    out.print("iPacketLen = ");
    out.print(this.iPacketLen);
    out.println(',');
    for (i = 0; i < indent + 2; i++) {
      out.print(' ');
    }
    out.print("iPacketKey = ");
    out.print(this.iPacketKey);
    // The last field ends with a plain newline instead of a comma.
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
