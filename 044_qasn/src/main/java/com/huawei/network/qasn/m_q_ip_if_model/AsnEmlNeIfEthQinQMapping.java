/*
 * Holds a mapping record of twelve fields and encodes it as one SEQUENCE: two required integers
 * and ten optional fields, including two byte strings and a nested group object. The required
 * fields are not grouped at the front. The order is iPEVlanID, then the optional tag 0 field, then
 * iMapPEVlanID, then tags 1 to 9, and serialize, deserialize and print all keep that order. An
 * absent optional field is null: serialize skips it, deserialize leaves it untouched, and print
 * omits its line. Byte strings are printed through a formatting helper rather than shown raw.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfEthQinQMapping implements FStruct
{
  /**
   * Required field, handled every time. print calls toString on it, so it must be set before
   * printing.
   */
  public BigInteger iPEVlanID;
  public BigInteger poiCEVlanID = null;
  /**
   * The second required field. It sits after the tag 0 optional field rather than next to
   * iPEVlanID, and every method depends on that position.
   */
  public BigInteger iMapPEVlanID;
  /**
   * Optional raw byte string under tag 1. Because it is a mutable array, the copy constructor
   * gives each copy its own array.
   */
  public byte[] postrMapPEEthType = null;
  public BigInteger poiMapCEVlanID = null;
  public byte[] postrMapCEEthType = null;
  /**
   * Optional nested structure under tag 4. It is the only field that encodes, decodes and prints
   * itself.
   */
  public AsnEmlNeIfEthVlanGroupInfo poVlanGroup = null;
  public BigInteger poiHighCEVlanID = null;
  public BigInteger poiPEProtocol = null;
  public BigInteger poiCEProtocol = null;
  public BigInteger poiCeToPeFlag = null;
  public BigInteger poiModeValue = null;

  public AsnEmlNeIfEthQinQMapping()
  {
  }

  /**
   * BigInteger fields share their references, which is enough because BigInteger is immutable. The
   * two byte arrays are copied into new arrays of the same length with System.arraycopy, so
   * changing one object's bytes leaves the other unchanged. poVlanGroup is rebuilt through its own
   * copy constructor.
   */
  public AsnEmlNeIfEthQinQMapping(AsnEmlNeIfEthQinQMapping arg)
  {
    this.iPEVlanID = arg.iPEVlanID;
    if (arg.poiCEVlanID != null) {
      this.poiCEVlanID = arg.poiCEVlanID;
    }
    this.iMapPEVlanID = arg.iMapPEVlanID;
    if (arg.postrMapPEEthType != null) {
      this.postrMapPEEthType = new byte[arg.postrMapPEEthType.length];
      System.arraycopy(arg.postrMapPEEthType, 0, this.postrMapPEEthType, 0, arg.postrMapPEEthType.length);
    }
    if (arg.poiMapCEVlanID != null) {
      this.poiMapCEVlanID = arg.poiMapCEVlanID;
    }
    if (arg.postrMapCEEthType != null) {
      this.postrMapCEEthType = new byte[arg.postrMapCEEthType.length];
      System.arraycopy(arg.postrMapCEEthType, 0, this.postrMapCEEthType, 0, arg.postrMapCEEthType.length);
    }
    if (arg.poVlanGroup != null) {
      this.poVlanGroup = new AsnEmlNeIfEthVlanGroupInfo(arg.poVlanGroup);
    }
    if (arg.poiHighCEVlanID != null) {
      this.poiHighCEVlanID = arg.poiHighCEVlanID;
    }
    if (arg.poiPEProtocol != null) {
      this.poiPEProtocol = arg.poiPEProtocol;
    }
    if (arg.poiCEProtocol != null) {
      this.poiCEProtocol = arg.poiCEProtocol;
    }
    if (arg.poiCeToPeFlag != null) {
      this.poiCeToPeFlag = arg.poiCeToPeFlag;
    }
    if (arg.poiModeValue != null) {
      this.poiModeValue = arg.poiModeValue;
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // Because a required value sits between the tag 0 and tag 1 fields, a reader must take
    // iPEVlanID, test tag 0, then read iMapPEVlanID before testing tag 1. For example, with only
    // poiCEVlanID and poiModeValue set, the sequence holds iPEVlanID, poiCEVlanID under tag 0,
    // iMapPEVlanID, then poiModeValue under tag 9.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iPEVlanID);
    if (this.poiCEVlanID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.poiCEVlanID);
    }
    enc.serializeInteger(this.iMapPEVlanID);
    if (this.postrMapPEEthType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(this.postrMapPEEthType);
    }
    if (this.poiMapCEVlanID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(this.poiMapCEVlanID);
    }
    if (this.postrMapCEEthType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(this.postrMapCEEthType);
    }
    if (this.poVlanGroup != null) {
      // The tag is set just before the nested object writes itself, in the same order deserialize
      // uses to prepare and read poVlanGroup.
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      this.poVlanGroup.serialize(enc);
    }
    if (this.poiHighCEVlanID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(this.poiHighCEVlanID);
    }
    if (this.poiPEProtocol != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(this.poiPEProtocol);
    }
    if (this.poiCEProtocol != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(this.poiCEProtocol);
    }
    if (this.poiCeToPeFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      enc.serializeInteger(this.poiCeToPeFlag);
    }
    if (this.poiModeValue != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeInteger(this.poiModeValue);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    // Each optional field is read only when isNextOptional is false for its tag. On a reused
    // object, fields whose tags are absent keep their earlier values rather than being reset to
    // null.
    int seq_nr = dec.deserializeSequence();
    this.iPEVlanID = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.poiCEVlanID = dec.deserializeInteger();
    }
    // Read with no tag check because it is required. It must follow the tag 0 test whether or not
    // that field was present.
    this.iMapPEVlanID = dec.deserializeInteger();
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.postrMapPEEthType = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      this.poiMapCEVlanID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      this.postrMapCEEthType = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // Created before reading so the nested object can fill itself in. If tag 4 is absent, the
      // field keeps its previous value, which is null on a fresh object.
      this.poVlanGroup = new AsnEmlNeIfEthVlanGroupInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      this.poVlanGroup.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      this.poiHighCEVlanID = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      this.poiPEProtocol = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      this.poiCEProtocol = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      this.poiCeToPeFlag = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      this.poiModeValue = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints one line per field at indent + 2, in the same order as the encoding. The closing brace
   * goes at indent with no newline, so an enclosing list can append its comma. Byte strings are
   * passed through FStruFormat.convertToString, and poVlanGroup prints itself one level deeper.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iPEVlanID = ");
    os.print(this.iPEVlanID.toString());
    os.println(',');
    if (this.poiCEVlanID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiCEVlanID = ");
      os.print(this.poiCEVlanID.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("iMapPEVlanID = ");
    os.print(this.iMapPEVlanID.toString());
    os.println(',');
    if (this.postrMapPEEthType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrMapPEEthType = ");
      os.print(
        FStruFormat.convertToString(this.postrMapPEEthType));
      os.println(',');
    }
    if (this.poiMapCEVlanID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiMapCEVlanID = ");
      os.print(this.poiMapCEVlanID.toString());
      os.println(',');
    }
    if (this.postrMapCEEthType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrMapCEEthType = ");
      os.print(
        FStruFormat.convertToString(this.postrMapCEEthType));
      os.println(',');
    }
    if (this.poVlanGroup != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poVlanGroup = ");
      // Passing indent + 2 keeps the group's inner lines and closing brace aligned with the line
      // that names this field.
      this.poVlanGroup.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiHighCEVlanID != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiHighCEVlanID = ");
      os.print(this.poiHighCEVlanID.toString());
      os.println(',');
    }
    if (this.poiPEProtocol != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiPEProtocol = ");
      os.print(this.poiPEProtocol.toString());
      os.println(',');
    }
    if (this.poiCEProtocol != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiCEProtocol = ");
      os.print(this.poiCEProtocol.toString());
      os.println(',');
    }
    if (this.poiCeToPeFlag != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiCeToPeFlag = ");
      os.print(this.poiCeToPeFlag.toString());
      os.println(',');
    }
    if (this.poiModeValue != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poiModeValue = ");
      os.print(this.poiModeValue.toString());
      // Only this last field ends without a comma. When it is absent, the line printed before it
      // keeps its comma.
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
  /**
   * Collects the output of print(os, 0) in memory. Closing the stream flushes it before the bytes
   * are converted with the platform default charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
