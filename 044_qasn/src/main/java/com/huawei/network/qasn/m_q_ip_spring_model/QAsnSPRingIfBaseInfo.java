/*
 * Holds one interface record and converts it to and from a sequence through the fstru Encoder and
 * Decoder. The record has a resource key, an interface type, slot, port and address byte strings,
 * five status integers and three optional parts. serialize and deserialize walk the fields in the
 * same fixed order, so that order is the wire contract, and changing one side without the other
 * breaks round trips. The optional mask, attribute list and slice list are written only when
 * non-null, each under its own implicit tag, and are read back only when the decoder finds that
 * tag. print renders the same fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSPRingIfBaseInfo
    implements FStruct
{
  /**
   * Sets the same defaults the field initializers already set; the three byte strings stay null
   * until they are assigned or decoded.
   */
  public QAsnSPRingIfBaseInfo()
  {
    this.oInterfaceKey = new QAsnUniResID();
    this.iInterfaceType = -1;
    this.iMplsStatus = -1;
    this.iMplsTeStatus = -1;
    this.iTunnelStatus = -1;
    this.iAdminStatus = -1;
    this.iRunningStatus = -1;
    this.poOperMask = null;
    this.poExAttrList = null;
    this.poSliceList = null;
  }

  /**
   * Copies other field by field, and other must have all three byte arrays set, since a null one
   * throws NullPointerException. The arrays are cloned with System.arraycopy, and the key and both
   * lists are rebuilt through their own copy constructors. The mask Integer is shared, and Integer
   * values cannot change. An optional part that is null in other stays null here through the field
   * initializers.
   */
  public QAsnSPRingIfBaseInfo(QAsnSPRingIfBaseInfo other)
  {
    this.oInterfaceKey = new QAsnUniResID(other.oInterfaceKey);
    this.iInterfaceType = other.iInterfaceType;
    this.strSlotName = new byte[other.strSlotName.length];
    System.arraycopy(other.strSlotName, 0, this.strSlotName, 0, other.strSlotName.length);
    this.strPortName = new byte[other.strPortName.length];
    System.arraycopy(other.strPortName, 0, this.strPortName, 0, other.strPortName.length);
    this.strAddress = new byte[other.strAddress.length];
    System.arraycopy(other.strAddress, 0, this.strAddress, 0, other.strAddress.length);
    this.iMplsStatus = other.iMplsStatus;
    this.iMplsTeStatus = other.iMplsTeStatus;
    this.iTunnelStatus = other.iTunnelStatus;
    this.iAdminStatus = other.iAdminStatus;
    this.iRunningStatus = other.iRunningStatus;
    if (other.poOperMask != null) {
      this.poOperMask = other.poOperMask;
    }
    if (other.poExAttrList != null) {
      this.poExAttrList = new QAsnNVSList(other.poExAttrList);
    }
    if (other.poSliceList != null)
      this.poSliceList = new QAsnTinyIntList(other.poSliceList);
  }

  /**
   * Opens a sequence, writes each field in declaration order and closes it with finishedBy(seqNr).
   * Integer fields go through BigInteger.valueOf, so a default of -1 is written as -1, not
   * skipped.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqNr = enc.serializeSequence();
    this.oInterfaceKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iInterfaceType));
    enc.serializeOctetString(this.strSlotName);
    enc.serializeOctetString(this.strPortName);
    enc.serializeOctetString(this.strAddress);
    enc.serializeInteger(BigInteger.valueOf(this.iMplsStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iMplsTeStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iTunnelStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iAdminStatus));
    enc.serializeInteger(BigInteger.valueOf(this.iRunningStatus));
    if (this.poOperMask != null) {
      // setNextImplicit applies the tag built from (2, 0) to the next value only. The tags 0, 1
      // and 2 must stay distinct and must match the ones deserialize checks for the same fields.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }
    if (this.poExAttrList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      this.poExAttrList.serialize(enc);
    }
    if (this.poSliceList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      this.poSliceList.serialize(enc);
    }
    enc.finishedBy(seqNr);
  }

  /**
   * Reads fields in exactly the order serialize writes them. When the decoder returns null for an
   * integer, the field keeps its current value, for example -1 on a fresh object. An absent
   * optional part is not reset, so decoding into a reused object can leave an earlier mask or list
   * in place.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqNr = dec.deserializeSequence();
    this.oInterfaceKey.deserialize(dec);
    BigInteger value = dec.deserializeInteger();
    if (null != value) this.iInterfaceType = value.intValue();
    this.strSlotName = dec.deserializeOctetString();
    this.strPortName = dec.deserializeOctetString();
    this.strAddress = dec.deserializeOctetString();
    value = dec.deserializeInteger();
    if (null != value) this.iMplsStatus = value.intValue();
    value = dec.deserializeInteger();
    if (null != value) this.iMplsTeStatus = value.intValue();
    value = dec.deserializeInteger();
    if (null != value) this.iTunnelStatus = value.intValue();
    value = dec.deserializeInteger();
    if (null != value) this.iAdminStatus = value.intValue();
    value = dec.deserializeInteger();
    if (null != value) this.iRunningStatus = value.intValue();
    // This block runs when isNextOptional reports false for this tag. The mask is set to 0 first,
    // so a present element whose integer decodes as null leaves poOperMask at 0 rather than null.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      value = dec.deserializeInteger();
      if (null != value) this.poOperMask = value.intValue();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      this.poSliceList = new QAsnTinyIntList();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poSliceList.deserialize(dec);
    }
    dec.finishedBy(seqNr);
  }

  /**
   * Prints an opening line, then one line per field indented by indent + 2 spaces, then the
   * closing brace indented by indent with no newline after it. With indent 0, each field starts
   * after two spaces and nested values print at indent 2. Every field line ends with a comma
   * except poSliceList, which ends with a bare newline, so when poSliceList is null the last
   * printed line keeps its comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("oInterfaceKey = ");
    this.oInterfaceKey.print(os, indent + 2);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iInterfaceType = ");
    os.print(this.iInterfaceType);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("strSlotName = ");
    os.print(FStruFormat.convertToString(this.strSlotName));
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("strPortName = ");
    os.print(FStruFormat.convertToString(this.strPortName));
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("strAddress = ");
    os.print(FStruFormat.convertToString(this.strAddress));
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iMplsStatus = ");
    os.print(this.iMplsStatus);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iMplsTeStatus = ");
    os.print(this.iMplsTeStatus);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iTunnelStatus = ");
    os.print(this.iTunnelStatus);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iAdminStatus = ");
    os.print(this.iAdminStatus);
    os.println(',');
    for (int i = 0; i < indent + 2; i++) os.print(' ');
    os.print("iRunningStatus = ");
    os.print(this.iRunningStatus);
    os.println(',');
    if (this.poOperMask != null) {
      for (int i = 0; i < indent + 2; i++) os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }
    if (this.poExAttrList != null) {
      for (int i = 0; i < indent + 2; i++) os.print(' ');
      os.print("poExAttrList = ");
      this.poExAttrList.print(os, indent + 2);
      os.println(',');
    }
    if (this.poSliceList != null) {
      for (int i = 0; i < indent + 2; i++) os.print(' ');
      os.print("poSliceList = ");
      this.poSliceList.print(os, indent + 2);
      os.println();
    }
    for (int i = 0; i < indent; i++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Captures print(out) at indent 0 in memory; closing the PrintStream flushes it before the
   * buffer is read, and buffer.toString decodes the bytes with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream out = new PrintStream(buffer);
    print(out);
    out.close();
    return buffer.toString();
  }

  /**
   * These public fields are read directly by the codec and print methods above; an int left at -1
   * is written as -1.
   */
  public QAsnUniResID oInterfaceKey = new QAsnUniResID();
  public int iInterfaceType = -1;
  public byte[] strSlotName;
  public byte[] strPortName;
  public byte[] strAddress;
  public int iMplsStatus = -1;

  public int iMplsTeStatus = -1;

  public int iTunnelStatus = -1;

  public int iAdminStatus = -1;

  public int iRunningStatus = -1;

  /**
   * Null means absent: serialize writes nothing for it and print omits its line.
   */
  public Integer poOperMask = null;
  public QAsnNVSList poExAttrList = null;

  public QAsnTinyIntList poSliceList = null;
}
