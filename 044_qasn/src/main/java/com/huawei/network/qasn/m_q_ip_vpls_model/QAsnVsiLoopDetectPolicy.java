/*
 * Encodes one loop-detect policy record as an fstru sequence, decodes it again, and prints it as
 * indented text. The three int fields are always written, in a fixed order. The five boxed or list
 * fields are optional: each is written only when non-null, under its own implicit tag, from
 * buildTag(2, 0) through buildTag(2, 4). serialize and deserialize must keep the same field order
 * and the same tag numbers, because the decoder picks out each optional field by the tag it is
 * asked about. toString reuses print, so both give the same text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVsiLoopDetectPolicy implements FStruct
{
  /**
   * Required fields. A fresh object holds -1, and deserialize keeps the current value when the
   * decoder returns no integer.
   */
  public int iLoopTimes = -1;
  public int iDetectCycle = -1;
  public int iCycles = -1;
  /**
   * Null means absent: serialize writes nothing for the field and print leaves out its line.
   */
  public java.lang.Integer poiRetryTimes = null;
  public java.lang.Integer poiBlockTime = null;
  public java.lang.Integer poiAlarmOnly = null;
  public java.lang.Integer poOperBit = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnVsiLoopDetectPolicy() {
  }

  /**
   * The Integer values are immutable, so sharing them is harmless. poExAttrList goes through the
   * QAsnNVSList copy constructor, so the copy does not hold the source's list reference. A null
   * arg throws NullPointerException.
   */
  public QAsnVsiLoopDetectPolicy(QAsnVsiLoopDetectPolicy arg)
  {
    iLoopTimes = arg.iLoopTimes;
    iDetectCycle = arg.iDetectCycle;
    iCycles = arg.iCycles;
    if (arg.poiRetryTimes != null) {
      poiRetryTimes = arg.poiRetryTimes; }
    if (arg.poiBlockTime != null) {
      poiBlockTime = arg.poiBlockTime; }
    if (arg.poiAlarmOnly != null) {
      poiAlarmOnly = arg.poiAlarmOnly; }
    if (arg.poOperBit != null) {
      poOperBit = arg.poOperBit; }
    if (arg.poExAttrList != null)
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The handle returned here goes back to finishedBy after the last field, so these two calls
    // bracket every field of the record.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(iLoopTimes));
    enc.serializeInteger(java.math.BigInteger.valueOf(iDetectCycle));
    enc.serializeInteger(java.math.BigInteger.valueOf(iCycles));
    if (poiRetryTimes != null)
    {
      // The implicit tag is set immediately before the value it applies to. Each optional field
      // uses a distinct second number, so moving or reusing one breaks decoding of data already
      // encoded.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poiRetryTimes.intValue())); }
    if (poiBlockTime != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(java.math.BigInteger.valueOf(poiBlockTime.intValue())); }
    if (poiAlarmOnly != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(java.math.BigInteger.valueOf(poiAlarmOnly.intValue())); }
    if (poOperBit != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(java.math.BigInteger.valueOf(poOperBit.intValue())); }
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      poExAttrList.serialize(enc); }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in exactly the order serialize writes them. BigInteger.intValue keeps only
   * the low 32 bits, so 4294967301 decodes as 5.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      iLoopTimes = bi.intValue(); }
    java.math.BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      iDetectCycle = bi1.intValue(); }
    java.math.BigInteger bi2 = dec.deserializeInteger();
    if (null != bi2) {
      iCycles = bi2.intValue(); }
    // The field is read only when isNextOptional returns false for its tag. Otherwise the field
    // keeps its current value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      // Presetting 0 means a tag that is present but decodes to a null integer still leaves the
      // field non-null, with value 0.
      poiRetryTimes = new java.lang.Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      java.math.BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3)
        poiRetryTimes = bi3.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poiBlockTime = new java.lang.Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      java.math.BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3)
        poiBlockTime = bi3.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      poiAlarmOnly = new java.lang.Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      java.math.BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3)
        poiAlarmOnly = bi3.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      poOperBit = new java.lang.Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      java.math.BigInteger bi3 = dec.deserializeInteger();
      if (null != bi3)
        poOperBit = bi3.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      // A new list is created here, so the decoded entries replace any list held before.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line is indented by indent + 2 spaces and ends with a comma. The closing brace goes
   * at indent with no newline after it. With indent 0 and the required fields still at -1, the
   * output starts "{ -- SEQUENCE --", then "  iLoopTimes = -1,".
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iLoopTimes = ");
    os.print(iLoopTimes);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iDetectCycle = ");
    os.print(iDetectCycle);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iCycles = ");
    os.print(iCycles);
    os.println(',');
    if (poiRetryTimes != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poiRetryTimes = ");
      os.print(poiRetryTimes.toString());
      os.println(',');
    }
    if (poiBlockTime != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poiBlockTime = ");
      os.print(poiBlockTime.toString());
      os.println(',');
    }
    if (poiAlarmOnly != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poiAlarmOnly = ");
      os.print(poiAlarmOnly.toString());
      os.println(',');
    }
    if (poOperBit != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poOperBit = ");
      os.print(poOperBit.toString());
      os.println(',');
    }
    if (poExAttrList != null)
    {
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poExAttrList = ");
      // The nested list prints its opening line right after the label and closes at indent + 2.
      // println ends that line without a comma.
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // Closing the PrintStream flushes it into the buffer. ByteArrayOutputStream.toString then
    // decodes the buffer with the platform default charset.
    ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
