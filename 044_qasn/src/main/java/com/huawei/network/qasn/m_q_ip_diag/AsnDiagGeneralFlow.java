/*
 * Holds a SEQUENCE-shaped record and converts it to and from the Encoder/Decoder stream format;
 * the record has two mandatory integers followed by twenty-four optional fields. serialize writes
 * the fields in declaration order. It tags each present optional field with buildTag(2, n), where
 * n runs from 0 to 23. deserialize reads them back in that same order and checks each tag before
 * reading its value. A null reference marks an optional field as absent in encoding, decoding,
 * copying and printing alike, while print and toString render the record as indented text.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct so it can sit inside other records, as AsnDiagGeneralFlowConfInfo does with
 * its oAdminConfInfo.
 */
public class AsnDiagGeneralFlow implements FStruct {
  /**
   * iResID and iMeasureType are written untagged at fixed positions right after the sequence
   * header, so every encoding carries them. The no-argument constructor never assigns them, and
   * print calls toString on both without a check, so callers must set them before printing.
   */
  public BigInteger iResID; /* Integer */
  public BigInteger iMeasureType; /* Integer */
  /**
   * Each optional field from here down uses null for absent. Its tag number in serialize and
   * deserialize is its position in this list, from 0 for poiTargetAddrType to 23 for poiShareMode,
   * so the list order and the tag numbers must stay in step with encoded data.
   */
  public AsnDiagAddressTypeEnum poiTargetAddrType; /* OPTIONAL */
  public byte[] postrTargetAddr; /* OPTIONAL */ /* String */
  public byte[] postrMacAddr; /* OPTIONAL */ /* String */
  public BigInteger poiInboundIfIndex; /* OPTIONAL */ /* Integer */
  public byte[] postrInboundIfName; /* OPTIONAL */ /* String */
  public BigInteger poiIfIndex; /* OPTIONAL */ /* Integer */
  public byte[] postrIfName; /* OPTIONAL */ /* String */
  public AsnDiagAddressTypeEnum poiUniSrcAddrType; /* OPTIONAL */
  public byte[] postrUniSrcAddr; /* OPTIONAL */ /* String */
  public BigInteger poiRate; /* OPTIONAL */ /* Integer */
  public BigInteger poiMaxRate; /* OPTIONAL */ /* Integer */
  public BigInteger poiMinRate; /* OPTIONAL */ /* Integer */
  public byte[] postrDataSizeList; /* OPTIONAL */ /* String */
  public BigInteger poiPacketInterval; /* OPTIONAL */ /* Integer */
  public BigInteger poi8021p; /* OPTIONAL */ /* Integer */
  public BigInteger poiDSField; /* OPTIONAL */ /* Integer */
  public BigInteger poiLmRatioThreshold; /* OPTIONAL */ /* Integer */
  public BigInteger poiTestFailurePercent; /* OPTIONAL */ /* Integer */
  public BigInteger poiLifeTime; /* OPTIONAL */ /* Integer */
  public BigInteger poiPrecision; /* OPTIONAL */ /* Integer */
  public BigInteger poiVlanID; /* OPTIONAL */ /* Integer */
  public BigInteger poiCeVID; /* OPTIONAL */ /* Integer */
  public BigInteger poiPeVID; /* OPTIONAL */ /* Integer */
  public BigInteger poiShareMode; /* OPTIONAL */ /* Integer */

  /**
   * Starts with every optional field absent; the two mandatory integers are not assigned here and
   * stay null.
   */
  public AsnDiagGeneralFlow() {
    poiTargetAddrType = null;
    postrTargetAddr = null;
    postrMacAddr = null;
    poiInboundIfIndex = null;
    postrInboundIfName = null;
    poiIfIndex = null;
    postrIfName = null;
    poiUniSrcAddrType = null;
    postrUniSrcAddr = null;
    poiRate = null;
    poiMaxRate = null;
    poiMinRate = null;
    postrDataSizeList = null;
    poiPacketInterval = null;
    poi8021p = null;
    poiDSField = null;
    poiLmRatioThreshold = null;
    poiTestFailurePercent = null;
    poiLifeTime = null;
    poiPrecision = null;
    poiVlanID = null;
    poiCeVID = null;
    poiPeVID = null;
    poiShareMode = null;
  }

  /**
   * Copies another record, and a null arg throws NullPointerException on the first assignment.
   * Byte arrays are duplicated with System.arraycopy, so later edits to one object's arrays do not
   * reach the other. BigInteger values are shared, which is harmless because BigInteger is
   * immutable. The two enum fields go through the AsnDiagAddressTypeEnum copy constructor, and
   * fields that are null in arg remain null here.
   */
  public AsnDiagGeneralFlow(AsnDiagGeneralFlow arg) {
    this.iResID = arg.iResID;
    this.iMeasureType = arg.iMeasureType;
    if (arg.poiTargetAddrType != null) this.poiTargetAddrType = new AsnDiagAddressTypeEnum(arg.poiTargetAddrType);
    if (arg.postrTargetAddr != null) {
      this.postrTargetAddr =
          new byte[arg.postrTargetAddr.length];
      System.arraycopy(arg.postrTargetAddr, 0, this.postrTargetAddr, 0, arg.postrTargetAddr.length);
    }
    if (arg.postrMacAddr != null) {
      this.postrMacAddr =
          new byte[arg.postrMacAddr.length];
      System.arraycopy(arg.postrMacAddr, 0, this.postrMacAddr, 0, arg.postrMacAddr.length);
    }
    if (arg.poiInboundIfIndex != null) this.poiInboundIfIndex = arg.poiInboundIfIndex;
    if (arg.postrInboundIfName != null) {
      this.postrInboundIfName =
          new byte[arg.postrInboundIfName.length];
      System.arraycopy(arg.postrInboundIfName, 0, this.postrInboundIfName, 0, arg.postrInboundIfName.length);
    }
    if (arg.poiIfIndex != null) this.poiIfIndex = arg.poiIfIndex;
    if (arg.postrIfName != null) {
      this.postrIfName =
          new byte[arg.postrIfName.length];
      System.arraycopy(arg.postrIfName, 0, this.postrIfName, 0, arg.postrIfName.length);
    }
    if (arg.poiUniSrcAddrType != null) this.poiUniSrcAddrType = new AsnDiagAddressTypeEnum(arg.poiUniSrcAddrType);
    if (arg.postrUniSrcAddr != null) {
      this.postrUniSrcAddr =
          new byte[arg.postrUniSrcAddr.length];
      System.arraycopy(arg.postrUniSrcAddr, 0, this.postrUniSrcAddr, 0, arg.postrUniSrcAddr.length);
    }
    if (arg.poiRate != null) this.poiRate = arg.poiRate;
    if (arg.poiMaxRate != null) this.poiMaxRate = arg.poiMaxRate;
    if (arg.poiMinRate != null) this.poiMinRate = arg.poiMinRate;
    if (arg.postrDataSizeList != null) {
      this.postrDataSizeList =
          new byte[arg.postrDataSizeList.length];
      System.arraycopy(arg.postrDataSizeList, 0, this.postrDataSizeList, 0, arg.postrDataSizeList.length);
    }
    if (arg.poiPacketInterval != null) this.poiPacketInterval = arg.poiPacketInterval;
    if (arg.poi8021p != null) this.poi8021p = arg.poi8021p;
    if (arg.poiDSField != null) this.poiDSField = arg.poiDSField;
    if (arg.poiLmRatioThreshold != null) this.poiLmRatioThreshold = arg.poiLmRatioThreshold;
    if (arg.poiTestFailurePercent != null) this.poiTestFailurePercent = arg.poiTestFailurePercent;
    if (arg.poiLifeTime != null) this.poiLifeTime = arg.poiLifeTime;
    if (arg.poiPrecision != null) this.poiPrecision = arg.poiPrecision;
    if (arg.poiVlanID != null) this.poiVlanID = arg.poiVlanID;
    if (arg.poiCeVID != null) this.poiCeVID = arg.poiCeVID;
    if (arg.poiPeVID != null) this.poiPeVID = arg.poiPeVID;
    if (arg.poiShareMode != null) this.poiShareMode = arg.poiShareMode;
  }

  /**
   * The call order is fixed: serializeSequence opens the container and returns a handle, and
   * finishedBy must receive that handle to close it. The two mandatory integers go first without a
   * tag, then each non-null optional field in ascending tag order. For example, a record with only
   * poiRate and poiVlanID set emits the two integers, then tag 9, then tag 20.
   */
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iResID);
    enc.serializeInteger(this.iMeasureType);
    // setNextImplicit must come directly before the value it applies to; here that value is the
    // enum's own encoded output.
    if (this.poiTargetAddrType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      this.poiTargetAddrType.serialize(enc);
    }
    if (this.postrTargetAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.postrTargetAddr);
    }
    if (this.postrMacAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(this.postrMacAddr);
    }
    if (this.poiInboundIfIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(this.poiInboundIfIndex);
    }
    if (this.postrInboundIfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(this.postrInboundIfName);
    }
    if (this.poiIfIndex != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(this.poiIfIndex);
    }
    if (this.postrIfName != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeOctetString(this.postrIfName);
    }
    if (this.poiUniSrcAddrType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      this.poiUniSrcAddrType.serialize(enc);
    }
    if (this.postrUniSrcAddr != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeOctetString(this.postrUniSrcAddr);
    }
    if (this.poiRate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(this.poiRate);
    }
    if (this.poiMaxRate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeInteger(this.poiMaxRate);
    }
    if (this.poiMinRate != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(this.poiMinRate);
    }
    if (this.postrDataSizeList != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 12));
      enc.serializeOctetString(this.postrDataSizeList);
    }
    if (this.poiPacketInterval != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 13));
      enc.serializeInteger(this.poiPacketInterval);
    }
    if (this.poi8021p != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 14));
      enc.serializeInteger(this.poi8021p);
    }
    if (this.poiDSField != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 15));
      enc.serializeInteger(this.poiDSField);
    }
    if (this.poiLmRatioThreshold != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 16));
      enc.serializeInteger(this.poiLmRatioThreshold);
    }
    if (this.poiTestFailurePercent != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 17));
      enc.serializeInteger(this.poiTestFailurePercent);
    }
    if (this.poiLifeTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 18));
      enc.serializeInteger(this.poiLifeTime);
    }
    if (this.poiPrecision != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 19));
      enc.serializeInteger(this.poiPrecision);
    }
    if (this.poiVlanID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 20));
      enc.serializeInteger(this.poiVlanID);
    }
    if (this.poiCeVID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 21));
      enc.serializeInteger(this.poiCeVID);
    }
    if (this.poiPeVID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 22));
      enc.serializeInteger(this.poiPeVID);
    }
    // poiShareMode has the highest tag, 23. An optional field appended to this record would need
    // tag 24 both here and in the matching check in deserialize.
    if (this.poiShareMode != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 23));
      enc.serializeInteger(this.poiShareMode);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in exactly the order serialize wrote them. For each optional field,
   * isNextOptional is asked about that field's tag. When it returns false, the field is present,
   * so its implicit tag is announced and the value is read. When it returns true, the field is
   * left untouched. So decoding into an object that already held poiRate keeps that old value if
   * the input lacks tag 9; decode into a fresh instance to avoid mixing data.
   */
  public void deserialize(Decoder dec) throws FStruException {
    // The handle returned here is handed to finishedBy after the last optional field to close this
    // sequence.
    int seq_nr = dec.deserializeSequence();
    this.iResID = dec.deserializeInteger();
    this.iMeasureType = dec.deserializeInteger();
    // The enum instance is created before reading because its deserialize fills an existing object
    // rather than returning one.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      this.poiTargetAddrType = new AsnDiagAddressTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poiTargetAddrType.deserialize(dec);
    }
    // Octet strings are assigned as the decoder returns them, replacing any earlier array
    // reference held by the field.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.postrTargetAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.postrMacAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.poiInboundIfIndex = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.postrInboundIfName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.poiIfIndex = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.postrIfName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      this.poiUniSrcAddrType = new AsnDiagAddressTypeEnum();
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.poiUniSrcAddrType.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.postrUniSrcAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.poiRate = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      this.poiMaxRate = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      this.poiMinRate = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
      dec.setNextImplicit(Decoder.buildTag(2, 12));
      this.postrDataSizeList = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
      dec.setNextImplicit(Decoder.buildTag(2, 13));
      this.poiPacketInterval = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
      dec.setNextImplicit(Decoder.buildTag(2, 14));
      this.poi8021p = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
      dec.setNextImplicit(Decoder.buildTag(2, 15));
      this.poiDSField = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
      dec.setNextImplicit(Decoder.buildTag(2, 16));
      this.poiLmRatioThreshold = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
      dec.setNextImplicit(Decoder.buildTag(2, 17));
      this.poiTestFailurePercent = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
      dec.setNextImplicit(Decoder.buildTag(2, 18));
      this.poiLifeTime = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
      dec.setNextImplicit(Decoder.buildTag(2, 19));
      this.poiPrecision = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
      dec.setNextImplicit(Decoder.buildTag(2, 20));
      this.poiVlanID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
      dec.setNextImplicit(Decoder.buildTag(2, 21));
      this.poiCeVID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
      dec.setNextImplicit(Decoder.buildTag(2, 22));
      this.poiPeVID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
      dec.setNextImplicit(Decoder.buildTag(2, 23));
      this.poiShareMode = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * The opening line has no leading spaces because the caller has already printed the field name
   * on the current line. Each member line is indented by indent + 2 and ends with a comma. With
   * indent 0 and only iResID = 5 and iMeasureType = 1 set, the output is "{ -- SEQUENCE --", "
   * iResID = 5,", "  iMeasureType = 1,", then "}".
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iResID = ");
    os.print(this.iResID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("iMeasureType = ");
    os.print(this.iMeasureType.toString());
    os.println(',');
    if (this.poiTargetAddrType != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiTargetAddrType = ");
      // The nested value gets indent + 2 so its inner lines sit one level deeper and its closing
      // brace lines up with this field's name.
      this.poiTargetAddrType.print(os, indent + 2);
      os.println(',');
    }
    if (this.postrTargetAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrTargetAddr = ");
      // Byte arrays go through FStruFormat.convertToString rather than being printed directly,
      // since printing an array object shows only its type and hash code.
      os.print(FStruFormat.convertToString(this.postrTargetAddr));
      os.println(',');
    }
    if (this.postrMacAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrMacAddr = ");
      os.print(FStruFormat.convertToString(this.postrMacAddr));
      os.println(',');
    }
    if (this.poiInboundIfIndex != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiInboundIfIndex = ");
      os.print(this.poiInboundIfIndex.toString());
      os.println(',');
    }
    if (this.postrInboundIfName != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrInboundIfName = ");
      os.print(FStruFormat.convertToString(this.postrInboundIfName));
      os.println(',');
    }
    if (this.poiIfIndex != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiIfIndex = ");
      os.print(this.poiIfIndex.toString());
      os.println(',');
    }
    if (this.postrIfName != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrIfName = ");
      os.print(FStruFormat.convertToString(this.postrIfName));
      os.println(',');
    }
    if (this.poiUniSrcAddrType != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiUniSrcAddrType = ");
      this.poiUniSrcAddrType.print(os, indent + 2);
      os.println(',');
    }
    if (this.postrUniSrcAddr != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrUniSrcAddr = ");
      os.print(FStruFormat.convertToString(this.postrUniSrcAddr));
      os.println(',');
    }
    if (this.poiRate != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiRate = ");
      os.print(this.poiRate.toString());
      os.println(',');
    }
    if (this.poiMaxRate != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiMaxRate = ");
      os.print(this.poiMaxRate.toString());
      os.println(',');
    }
    if (this.poiMinRate != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiMinRate = ");
      os.print(this.poiMinRate.toString());
      os.println(',');
    }
    if (this.postrDataSizeList != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("postrDataSizeList = ");
      os.print(FStruFormat.convertToString(this.postrDataSizeList));
      os.println(',');
    }
    if (this.poiPacketInterval != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiPacketInterval = ");
      os.print(this.poiPacketInterval.toString());
      os.println(',');
    }
    if (this.poi8021p != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poi8021p = ");
      os.print(this.poi8021p.toString());
      os.println(',');
    }
    if (this.poiDSField != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiDSField = ");
      os.print(this.poiDSField.toString());
      os.println(',');
    }
    if (this.poiLmRatioThreshold != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiLmRatioThreshold = ");
      os.print(this.poiLmRatioThreshold.toString());
      os.println(',');
    }
    if (this.poiTestFailurePercent != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiTestFailurePercent = ");
      os.print(this.poiTestFailurePercent.toString());
      os.println(',');
    }
    if (this.poiLifeTime != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiLifeTime = ");
      os.print(this.poiLifeTime.toString());
      os.println(',');
    }
    if (this.poiPrecision != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiPrecision = ");
      os.print(this.poiPrecision.toString());
      os.println(',');
    }
    if (this.poiVlanID != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiVlanID = ");
      os.print(this.poiVlanID.toString());
      os.println(',');
    }
    if (this.poiCeVID != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiCeVID = ");
      os.print(this.poiCeVID.toString());
      os.println(',');
    }
    if (this.poiPeVID != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiPeVID = ");
      os.print(this.poiPeVID.toString());
      os.println(',');
    }
    // poiShareMode is the only member printed without a trailing comma; when it is absent, the
    // last line written above still ends with a comma.
    if (this.poiShareMode != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("poiShareMode = ");
      os.print(this.poiShareMode.toString());
      os.println();
    }
    // The closing brace aligns with the indent passed in and has no newline after it, so an
    // enclosing print can add its own separator.
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  /**
   * Top-level form: prints with no indentation.
   */
  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    // Captures print output in memory. Closing the PrintStream flushes it before the bytes are
    // read, and ByteArrayOutputStream.toString decodes them with the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
