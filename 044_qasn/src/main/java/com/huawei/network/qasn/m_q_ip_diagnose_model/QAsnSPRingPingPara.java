/*
 * Holds a set of ping parameters and converts them to and from an encoded sequence with the fstru
 * Encoder and Decoder, and also gives an indented text form. Eight int fields are always written
 * in declaration order. They are followed by two optional fields, written only when non-null:
 * poExAttrList under the implicit tag built from (2, 0) and poReplyType under (2, 1). deserialize
 * reads the same order back, and print and toString give the text view.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingPingPara implements
		FStruct
{
  /**
   * -1 marks unset on all eight int fields. deserialize keeps -1 when the decoder yields null for
   * one of them.
   */
  public int direction = -1;
  public int destNodeID = -1;
  public int echoRequest = -1;
  public int ttl = -1;
  public int sendDistant = -1;
  public int sendMessagelen = -1;
  public int replyTimeOut = -1;
  public int exp = -1;
  /**
   * Null means absent for both optional fields; present ones carry a tag when encoded.
   */
  public QAsnNVSList poExAttrList = null;
  public Integer poReplyType = null;
  
  public QAsnSPRingPingPara()
  {
    
  }
  
  /**
   * arg must not be null. The attribute list is rebuilt with its copy constructor, and the Integer
   * box is shared, which is harmless since Integer is immutable.
   */
  public QAsnSPRingPingPara(QAsnSPRingPingPara arg)
  {
    this.direction = arg.direction;
    this.destNodeID = arg.destNodeID;
    this.echoRequest = arg.echoRequest;
    this.ttl = arg.ttl;
    this.sendDistant = arg.sendDistant;
    this.sendMessagelen = arg.sendMessagelen;
    this.replyTimeOut = arg.replyTimeOut;
    this.exp = arg.exp;
    if (arg.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poReplyType != null ) {
      this.poReplyType = arg.poReplyType;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // Keep this handle for finishedBy, which ties the end of the sequence to this start.
    int seq_nr = enc.serializeSequence();
    // Eight mandatory integers in fixed order, each written even when still -1.
    enc.serializeInteger(BigInteger.valueOf(this.direction));
    enc.serializeInteger(BigInteger.valueOf(this.destNodeID));
    enc.serializeInteger(BigInteger.valueOf(this.echoRequest));
    enc.serializeInteger(BigInteger.valueOf(this.ttl));
    enc.serializeInteger(BigInteger.valueOf(this.sendDistant));
    enc.serializeInteger(BigInteger.valueOf(this.sendMessagelen));
    enc.serializeInteger(BigInteger.valueOf(this.replyTimeOut));
    enc.serializeInteger(BigInteger.valueOf(this.exp));
    // Optional fields come last, and their tags must match the checks in deserialize: 0, then 1.
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poExAttrList.serialize(enc);
    }
    if (this.poReplyType != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poReplyType.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // The order here must match serialize exactly, since mandatory integers carry no tag. intValue
    // keeps the low 32 bits, so an encoded 2^32 + 7 reads back as 7.
    BigInteger directionValue = dec.deserializeInteger();
    if(null != directionValue)
    {
      this.direction = directionValue.intValue();
    }
    BigInteger destNodeIDValue = dec.deserializeInteger();
    if(null != destNodeIDValue)
    {
      this.destNodeID = destNodeIDValue.intValue();
    }
    BigInteger echoRequestValue = dec.deserializeInteger();
    if(null != echoRequestValue)
    {
      this.echoRequest = echoRequestValue.intValue();
    }
    BigInteger ttlValue = dec.deserializeInteger();
    if(null != ttlValue)
    {
      this.ttl = ttlValue.intValue();
    }
    BigInteger sendDistantValue = dec.deserializeInteger();
    if(null != sendDistantValue)
    {
      this.sendDistant = sendDistantValue.intValue();
    }
    BigInteger sendMessagelenValue = dec.deserializeInteger();
    if(null != sendMessagelenValue)
    {
      this.sendMessagelen = sendMessagelenValue.intValue();
    }
    BigInteger replyTimeOutValue = dec.deserializeInteger();
    if(null != replyTimeOutValue)
    {
      this.replyTimeOut = replyTimeOutValue.intValue();
    }
    BigInteger expValue = dec.deserializeInteger();
    if(null != expValue)
    {
      this.exp = expValue.intValue();
    }
    // A false result from isNextOptional means the tagged item is present and is read.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      // Preset to 0 so that a null from the decoder still leaves the field present, as 0.
      this.poReplyType = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger poReplyTypeValue = dec.deserializeInteger();
      if(null != poReplyTypeValue)
      {
        this.poReplyType = poReplyTypeValue.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Same layout as the richer print in this package: entry lines at indent+2, optional fields
   * skipped when null, and the closing brace at indent with no newline.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("direction = ");
    os.print(this.direction);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("destNodeID = ");
    os.print(this.destNodeID);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("echoRequest = ");
    os.print(this.echoRequest);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("ttl = ");
    os.print(this.ttl);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("sendDistant = ");
    os.print(this.sendDistant);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("sendMessagelen = ");
    os.print(this.sendMessagelen);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("replyTimeOut = ");
    os.print(this.replyTimeOut);
    os.println(',');
    for(int ii = 0; ii < indent+2; ii++)
    {
      os.print(' ');
    }
    os.print("exp = ");
    os.print(this.exp);
    os.println(',');
    if (this.poExAttrList != null) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (this.poReplyType != null ) {
      for(int ii = 0; ii < indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("poReplyType = ");
      os.print(this.poReplyType.toString());
      // The final entry ends without a comma. If poReplyType is null, the exp or poExAttrList line
      // is printed last and keeps its comma.
      os.println();
    }
    for(int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Captures the print output in memory. Closing the stream flushes it before the buffer is read,
   * and decoding uses the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
