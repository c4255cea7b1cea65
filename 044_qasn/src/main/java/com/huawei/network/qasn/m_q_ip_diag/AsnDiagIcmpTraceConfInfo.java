/*
 * Holds one configuration record made of three mandatory fields and seventeen optional ones, and
 * converts it to and from an encoded sequence through the encoder and decoder passed in. serialize
 * and deserialize walk the fields in the same fixed order, and each optional field gets its own
 * implicit tag numbered 0 to 16, so the two methods must always change together. An optional field
 * that is null counts as absent: it is skipped on encode and omitted from the text that print
 * builds, and toString captures that same text. The copy constructor gives byte arrays fresh
 * storage and rebuilds nested objects through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * All fields are public and mutable; callers fill them directly before calling serialize or print.
 */
public class AsnDiagIcmpTraceConfInfo implements FStruct
{
  /**
   * Mandatory; print calls toString on it directly, so it must be set before printing.
   */
  public java.math.BigInteger iResID;
  /**
   * Created up front so deserialize can decode into this instance in place.
   */
  public AsnDiagAddressTypeEnum iTargetAddressType = new AsnDiagAddressTypeEnum();
  /**
   * Mandatory octet string; the copy constructor reads its length, so a source with null here
   * throws NullPointerException.
   */
  public byte[] strTargetAddress;
  /**
   * Optional fields start here: null means absent. Each field's position in this list, counting
   * from 0, is the second number of its tag in serialize and deserialize; for example poiDataSize
   * is third, so it uses tag (2, 2).
   */
  public java.math.BigInteger poiTargetPort = null;
  public java.math.BigInteger poiProbeCount = null;
  public java.math.BigInteger poiDataSize = null;
  public byte[] postrDataFill = null;
  public java.math.BigInteger poiTimeOut = null;
  public java.math.BigInteger poiMaxFailures = null;
  public AsnDmsUtilBool poisDontFragment = null;
  public java.math.BigInteger poiCtrlThreshold1 = null;
  public java.math.BigInteger poiInitialTtl = null;
  public java.math.BigInteger poiMaxTtl = null;
  public AsnDiagAddressTypeEnum poiReceiveAddressType = null;
  public byte[] postrReceiveAddress = null;
  public java.math.BigInteger poiDSField = null;
  public byte[] postrVrfName = null;
  public AsnDmsUtilBool poisPassrouttbl = null;
  public AsnDmsUtilBool poisCreateHopsEntries = null;
  public AsnDiagPWE3CopyModeEnum poiTtlCopyMode = null;

  /**
   * Leaves every optional field null and the mandatory integer and octet string unset; the caller
   * must fill those before serialize.
   */
  public AsnDiagIcmpTraceConfInfo() {}

  public AsnDiagIcmpTraceConfInfo(AsnDiagIcmpTraceConfInfo src)
  {
    // BigInteger is immutable, so sharing the reference is enough; the same holds for the optional
    // integers below.
    iResID = src.iResID;
    iTargetAddressType = new AsnDiagAddressTypeEnum(src.iTargetAddressType);
    // Byte arrays get fresh storage so later edits to either object's bytes don't reach the other.
    strTargetAddress = new byte[src.strTargetAddress.length];
    System.arraycopy(src.strTargetAddress, 0, strTargetAddress, 0, src.strTargetAddress.length);
    if (src.poiTargetPort != null) { poiTargetPort = (src.poiTargetPort); };
    if (src.poiProbeCount != null) { poiProbeCount = (src.poiProbeCount); };
    if (src.poiDataSize != null) { poiDataSize = (src.poiDataSize); };
    if (src.postrDataFill != null)
    {
      postrDataFill = new byte[src.postrDataFill.length];
      System.arraycopy(src.postrDataFill, 0, postrDataFill, 0, src.postrDataFill.length);
    };
    if (src.poiTimeOut != null) { poiTimeOut = (src.poiTimeOut); };
    if (src.poiMaxFailures != null) { poiMaxFailures = (src.poiMaxFailures); };
    if (src.poisDontFragment != null) { poisDontFragment = new AsnDmsUtilBool(src.poisDontFragment); };
    if (src.poiCtrlThreshold1 != null) { poiCtrlThreshold1 = (src.poiCtrlThreshold1); };
    if (src.poiInitialTtl != null) { poiInitialTtl = (src.poiInitialTtl); };
    if (src.poiMaxTtl != null) { poiMaxTtl = (src.poiMaxTtl); };
    if (src.poiReceiveAddressType != null) { poiReceiveAddressType = new AsnDiagAddressTypeEnum(src.poiReceiveAddressType); };
    if (src.postrReceiveAddress != null)
    {
      postrReceiveAddress = new byte[src.postrReceiveAddress.length];
      System.arraycopy(src.postrReceiveAddress, 0, postrReceiveAddress, 0, src.postrReceiveAddress.length);
    };
    if (src.poiDSField != null) { poiDSField = (src.poiDSField); };
    if (src.postrVrfName != null)
    {
      postrVrfName = new byte[src.postrVrfName.length];
      System.arraycopy(src.postrVrfName, 0, postrVrfName, 0, src.postrVrfName.length);
    };
    if (src.poisPassrouttbl != null) { poisPassrouttbl = new AsnDmsUtilBool(src.poisPassrouttbl); };
    if (src.poisCreateHopsEntries != null) { poisCreateHopsEntries = new AsnDmsUtilBool(src.poisCreateHopsEntries); };
    if (src.poiTtlCopyMode != null) { poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum(src.poiTtlCopyMode); };
  };

  public void serialize(Encoder enc) throws FStruException
  {
    // Opens the enclosing sequence; the returned number is passed to finishedBy at the end to
    // close this same sequence.
    int seq_nr = enc.serializeSequence();
    // Mandatory fields are always written, in this order, with no tag override.
    enc.serializeInteger(iResID);
    iTargetAddressType.serialize(enc);
    enc.serializeOctetString(strTargetAddress);
    if (poiTargetPort != null)
    {
      // The implicit tag is set just before the write it belongs to, and its second number is the
      // field's optional index, which deserialize checks to tell which optional fields are
      // present.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(poiTargetPort);
    };
    if (poiProbeCount != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poiProbeCount);
    };
    if (poiDataSize != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(poiDataSize);
    };
    if (postrDataFill != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(postrDataFill);
    };
    if (poiTimeOut != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(poiTimeOut);
    };
    if (poiMaxFailures != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(poiMaxFailures);
    };
    // Nested objects receive their tag the same way and then encode themselves.
    if (poisDontFragment != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      poisDontFragment.serialize(enc);
    };
    if (poiCtrlThreshold1 != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(poiCtrlThreshold1);
    };
    if (poiInitialTtl != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(poiInitialTtl);
    };
    if (poiMaxTtl != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(poiMaxTtl);
    };
    if (poiReceiveAddressType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      poiReceiveAddressType.serialize(enc);
    };
    if (postrReceiveAddress != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeOctetString(postrReceiveAddress);
    };
    if (poiDSField != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeInteger(poiDSField);
    };
    if (postrVrfName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeOctetString(postrVrfName);
    };
    if (poisPassrouttbl != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      poisPassrouttbl.serialize(enc);
    };
    if (poisCreateHopsEntries != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      poisCreateHopsEntries.serialize(enc);
    };
    if (poiTtlCopyMode != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      poiTtlCopyMode.serialize(enc);
    };
    // Closes the sequence opened at the start with the number saved there.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in exactly the order serialize writes them, into this existing object.
   * Optional fields not found in the input are left untouched, so they stay null on a fresh
   * instance but keep their earlier values on a reused one.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iResID = dec.deserializeInteger();
    // Decodes into the instance made by the field initializer rather than allocating a new one.
    iTargetAddressType.deserialize(dec);
    strTargetAddress = dec.deserializeOctetString();
    // A field is read only when isNextOptional reports false for its tag. The tag is then set
    // again before the read, and the tag numbers must match serialize, e.g. (2, 0) for the port.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poiTargetPort = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiProbeCount = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poiDataSize = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      postrDataFill = dec.deserializeOctetString();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poiTimeOut = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poiMaxFailures = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      // Nested optional objects are allocated only once the field is known to be present, then
      // filled in place.
      poisDontFragment = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poisDontFragment.deserialize(dec);
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poiCtrlThreshold1 = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      poiInitialTtl = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      poiMaxTtl = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      poiReceiveAddressType = new AsnDiagAddressTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      poiReceiveAddressType.deserialize(dec);
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      postrReceiveAddress = dec.deserializeOctetString();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      poiDSField = dec.deserializeInteger();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      postrVrfName = dec.deserializeOctetString();
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 14)))
    {
      poisPassrouttbl = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      poisPassrouttbl.deserialize(dec);
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 15)))
    {
      poisCreateHopsEntries = new AsnDmsUtilBool();
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      poisCreateHopsEntries.deserialize(dec);
    };
    if (!dec.isNextOptional(Decoder.buildTag(2, 16)))
    {
      poiTtlCopyMode = new AsnDiagPWE3CopyModeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      poiTtlCopyMode.deserialize(dec);
    };
    // Pairs with deserializeSequence at the top.
    dec.finishedBy(seq_nr);
  }

  /**
   * Builds an indented text rendering. The opening line has no leading spaces because the caller
   * has already placed it. Fields go at indent+2 and the closing brace at indent, with no line
   * break after it. Mandatory fields always appear; optional ones appear only when non-null.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("iResID = ");
    os.print(iResID.toString());
    os.println(',');
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("iTargetAddressType = ");
    // Nested values get indent+2 so their own fields line up one level deeper.
    iTargetAddressType.print(os, indent+2);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("strTargetAddress = ");
    // Octet strings are turned into text by the library formatter, not printed as raw bytes.
    os.print(net.quarania.util.FStruFormat.convertToString(strTargetAddress));
    os.println(',');
    if (poiTargetPort != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiTargetPort = ");
    os.print(poiTargetPort.toString());
    os.println(',');};
    if (poiProbeCount != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiProbeCount = ");
    os.print(poiProbeCount.toString());
    os.println(',');};
    if (poiDataSize != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiDataSize = ");
    os.print(poiDataSize.toString());
    os.println(',');};
    if (postrDataFill != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("postrDataFill = ");
    os.print(net.quarania.util.FStruFormat.convertToString(postrDataFill));
    os.println(',');};
    if (poiTimeOut != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiTimeOut = ");
    os.print(poiTimeOut.toString());
    os.println(',');};
    if (poiMaxFailures != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiMaxFailures = ");
    os.print(poiMaxFailures.toString());
    os.println(',');};
    if (poisDontFragment != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poisDontFragment = ");
    poisDontFragment.print(os, indent+2);
    os.println(',');};
    if (poiCtrlThreshold1 != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiCtrlThreshold1 = ");
    os.print(poiCtrlThreshold1.toString());
    os.println(',');};
    if (poiInitialTtl != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiInitialTtl = ");
    os.print(poiInitialTtl.toString());
    os.println(',');};
    if (poiMaxTtl != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiMaxTtl = ");
    os.print(poiMaxTtl.toString());
    os.println(',');};
    if (poiReceiveAddressType != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiReceiveAddressType = ");
    poiReceiveAddressType.print(os, indent+2);
    os.println(',');};
    if (postrReceiveAddress != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("postrReceiveAddress = ");
    os.print(net.quarania.util.FStruFormat.convertToString(postrReceiveAddress));
    os.println(',');};
    if (poiDSField != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiDSField = ");
    os.print(poiDSField.toString());
    os.println(',');};
    if (postrVrfName != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("postrVrfName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(postrVrfName));
    os.println(',');};
    if (poisPassrouttbl != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poisPassrouttbl = ");
    poisPassrouttbl.print(os, indent+2);
    os.println(',');};
    if (poisCreateHopsEntries != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poisCreateHopsEntries = ");
    poisCreateHopsEntries.print(os, indent+2);
    os.println(',');};
    // Only this last field ends its line without a comma. If it is null, the last printed field
    // keeps its trailing comma: with only the mandatory fields set, the block ends with the
    // strTargetAddress line and its comma, then the indented '}'.
    if (poiTtlCopyMode != null) {
    for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
    os.print("poiTtlCopyMode = ");
    poiTtlCopyMode.print(os, indent+2);
    os.println();};
    for (int ii = 0; ii < indent; ii ++) os.print(' ');
    os.print('}');
  }

  /**
   * Starts the rendering at column 0.
   */
  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Buffers the print output in memory; closing the stream flushes it before the bytes are turned
   * into a string using the platform default charset.
   */
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
