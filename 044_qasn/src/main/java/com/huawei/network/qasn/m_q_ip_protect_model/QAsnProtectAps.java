/*
 * Holds one protection-switching record: eleven integer fields, plus an optional error result and
 * an optional extra-attribute list. The record is converted to and from the fstru encoding and to
 * indented text. serialize and deserialize walk the members in the same fixed order, so the two
 * methods must change together or encoded data will no longer decode. Integer fields start at -1
 * and keep that value when the decoder yields none; the two object members stay null unless they
 * are set or decoded. print writes the text form, and toString captures that same text in memory.
 */
package com.huawei.network.qasn.m_q_ip_protect_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Implements FStruct so that list and parent records can call serialize, deserialize and print on
 * it.
 */
public class QAsnProtectAps
  implements FStruct
{
  /**
   * Each integer defaults to -1. serialize writes every integer without a presence check, so an
   * unset field is encoded as -1 rather than left out.
   */
  public int neID = (int)-1;
  public int apsID = (int)-1;
  public int workChannel = (int)-1;
  public int protectChannel = (int)-1;
  public int apsEnable = (int)-1;
  public int holdOff = (int)-1;
  public int operationType = (int)-1;
  public int wtr = (int)-1;
  public int bridgeType = (int)-1;
  public int switchType = (int)-1;
  public int switchSpeed = (int)-1;
  /**
   * Optional members: null means absent, and serialize then writes nothing for them.
   */
  public QAsnErrInfo poResult = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnProtectAps()
  {
  }

  /**
   * Copies the integers by value and rebuilds each non-null nested member with its own copy
   * constructor, so the copy does not share poResult or poExAttrList with arg. A null member stays
   * null.
   */
  public QAsnProtectAps(QAsnProtectAps arg)
  {
    neID = arg.neID;
    apsID = arg.apsID;
    workChannel = arg.workChannel;
    protectChannel = arg.protectChannel;
    apsEnable = arg.apsEnable;
    holdOff = arg.holdOff;
    operationType = arg.operationType;
    wtr = arg.wtr;
    bridgeType = arg.bridgeType;
    switchType = arg.switchType;
    switchSpeed = arg.switchSpeed;
    if (null != arg.poResult)
    {
      poResult = new QAsnErrInfo(arg.poResult);
    }
    if (null != arg.poExAttrList)
    {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here identifies the open sequence and must be passed to finishedBy at
    // the end to close it.
    int seq_nr = enc.serializeSequence();
    // BigInteger.valueOf widens each int, so a field left at -1 is written as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(neID));
    enc.serializeInteger(BigInteger.valueOf(apsID));
    enc.serializeInteger(BigInteger.valueOf(workChannel));
    enc.serializeInteger(BigInteger.valueOf(protectChannel));
    enc.serializeInteger(BigInteger.valueOf(apsEnable));
    enc.serializeInteger(BigInteger.valueOf(holdOff));
    enc.serializeInteger(BigInteger.valueOf(operationType));
    enc.serializeInteger(BigInteger.valueOf(wtr));
    enc.serializeInteger(BigInteger.valueOf(bridgeType));
    enc.serializeInteger(BigInteger.valueOf(switchType));
    enc.serializeInteger(BigInteger.valueOf(switchSpeed));
    if (null != poResult)
    {
      // setNextImplicit must come right before the nested serialize so that the tag built from (2,
      // 0) applies to poResult. poExAttrList uses (2, 1), which lets the decoder tell the two
      // optional members apart.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResult.serialize(enc);
    }
    if (null != poExAttrList)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Reads the members in exactly the order serialize writes them.
    int seq_nr = dec.deserializeSequence();
    BigInteger neIdValue = dec.deserializeInteger();
    // A null from the decoder leaves the field at its current value, which is -1 on a fresh
    // object. intValue keeps only the low 32 bits, so a value outside the int range wraps instead
    // of failing.
    if (null != neIdValue)
    {
      neID = neIdValue.intValue();
    }
    BigInteger apsIdValue = dec.deserializeInteger();
    if (null != apsIdValue)
    {
      apsID = apsIdValue.intValue();
    }
    BigInteger workChannelValue = dec.deserializeInteger();
    if (null != workChannelValue)
    {
      workChannel = workChannelValue.intValue();
    }
    BigInteger protectChannelValue = dec.deserializeInteger();
    if (null != protectChannelValue)
    {
      protectChannel = protectChannelValue.intValue();
    }
    BigInteger apsEnableValue = dec.deserializeInteger();
    if (null != apsEnableValue)
    {
      apsEnable = apsEnableValue.intValue();
    }
    BigInteger holdOffValue = dec.deserializeInteger();
    if (null != holdOffValue)
    {
      holdOff = holdOffValue.intValue();
    }
    BigInteger operationTypeValue = dec.deserializeInteger();
    if (null != operationTypeValue)
    {
      operationType = operationTypeValue.intValue();
    }
    BigInteger wtrValue = dec.deserializeInteger();
    if (null != wtrValue)
    {
      wtr = wtrValue.intValue();
    }
    BigInteger bridgeTypeValue = dec.deserializeInteger();
    if (null != bridgeTypeValue)
    {
      bridgeType = bridgeTypeValue.intValue();
    }
    BigInteger switchTypeValue = dec.deserializeInteger();
    if (null != switchTypeValue)
    {
      switchType = switchTypeValue.intValue();
    }
    BigInteger switchSpeedValue = dec.deserializeInteger();
    if (null != switchSpeedValue)
    {
      switchSpeed = switchSpeedValue.intValue();
    }
    // When isNextOptional returns false the member is present, so a new object is created and
    // decoded under the same tag serialize used. Otherwise the field keeps its previous value,
    // null on a fresh object.
    if (false == dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResult.deserialize(dec);
    }
    if (false == dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }
    // Closes the sequence opened as seq_nr.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes each member on its own line at indent + 2 spaces and the closing brace at indent
   * spaces. No indentation is written before the opening brace, so it continues wherever the
   * caller left off. With indent 0 on a fresh object, the second line is two spaces followed by
   * neID = -1,
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("apsID = ");
    os.print(apsID);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("workChannel = ");
    os.print(workChannel);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("protectChannel = ");
    os.print(protectChannel);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("apsEnable = ");
    os.print(apsEnable);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("holdOff = ");
    os.print(holdOff);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("operationType = ");
    os.print(operationType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("wtr = ");
    os.print(wtr);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("bridgeType = ");
    os.print(bridgeType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("switchType = ");
    os.print(switchType);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("switchSpeed = ");
    os.print(switchSpeed);
    os.println(',');
    // Optional members print only when non-null. Each nested printer receives indent + 2, so its
    // own members sit two spaces deeper.
    if (null != poResult)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println(',');
    }
    if (null != poExAttrList)
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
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
   * Builds the string by running print(os, 0) into an in-memory stream.
   * ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
