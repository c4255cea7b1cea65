/*
 * Holds one network-element attribute record and converts it to and from an encoded sequence
 * through the Encoder/Decoder pair, and also renders it as indented text. serialize and
 * deserialize walk the fields in the same fixed order, so any change to one must be mirrored in
 * the other. Two trailing integers are optional: null means absent, and each carries its own tag
 * so the decoder can tell them apart. The closing attribute list is always written, under tag (2,
 * 2).
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetOneNEAttribEx
  implements FStruct
{
  /**
   * Created eagerly because serialize and deserialize call into this object directly rather than
   * replacing it, so it must never be null.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
  public BigInteger id;
  public BigInteger type;
  public byte[] name;
  public byte[] memo;
  public BigInteger slotMode;
  public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();
  public boolean isPreConfig;
  public BigInteger neVersion;
  /**
   * Null means the field is absent, and serialize and print then skip it entirely.
   */
  public BigInteger usedAsExtendedShelf = null;
  public BigInteger neShelfType = null;
  
  public AsnNVSList nExAttribList = new AsnNVSList();
  
  public AsnGetOneNEAttribEx() {}
  
  /**
   * Deep-copies the byte arrays and nested structures, while the BigInteger fields are shared
   * because they are immutable; name and memo must be non-null or reading .length throws
   * NullPointerException.
   */
  public AsnGetOneNEAttribEx(AsnGetOneNEAttribEx source)
  {
    this.result = new AsnSingleReturn(source.result);
    this.id = source.id;
    this.type = source.type;
    this.name = new byte[source.name.length];
    System.arraycopy(source.name, 0, this.name, 0, source.name.length);
    this.memo = new byte[source.memo.length];
    System.arraycopy(source.memo, 0, this.memo, 0, source.memo.length);
    this.slotMode = source.slotMode;
    this.gateWaySetting = new AsnGateWaySetting(source.gateWaySetting);
    this.isPreConfig = source.isPreConfig;
    this.neVersion = source.neVersion;
    if (source.usedAsExtendedShelf != null) {
      this.usedAsExtendedShelf = source.usedAsExtendedShelf;
    }
    if (source.neShelfType != null) {
      this.neShelfType = source.neShelfType;
    }
    this.nExAttribList = new AsnNVSList(source.nExAttribList);
  }
  
  /**
   * The seq_nr handle from serializeSequence must be passed to finishedBy so the encoder can close
   * this sequence around every field written in between.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.result.serialize(enc);
    enc.serializeInteger(this.id);
    enc.serializeInteger(this.type);
    enc.serializeOctetString(this.name);
    enc.serializeOctetString(this.memo);
    enc.serializeInteger(this.slotMode);
    this.gateWaySetting.serialize(enc);
    enc.serializeBoolean(this.isPreConfig);
    enc.serializeInteger(this.neVersion);
    // setNextImplicit replaces the tag of only the next integer with (2, 0), which lets the
    // decoder find this optional field; (2, 1) below does the same for neShelfType.
    if (this.usedAsExtendedShelf != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(this.usedAsExtendedShelf);
    }
    if (this.neShelfType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(this.neShelfType);
    }
    // Unlike the two fields above, the list is written unconditionally, but still under its own
    // tag.
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    this.nExAttribList.serialize(enc);
    enc.finishedBy(seq_nr);
  }
  
  /**
   * Reads fields in exactly the order serialize writes them, filling result, gateWaySetting and
   * nExAttribList in place and reassigning everything else.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.result.deserialize(dec);
    this.id = dec.deserializeInteger();
    this.type = dec.deserializeInteger();
    this.name = dec.deserializeOctetString();
    this.memo = dec.deserializeOctetString();
    this.slotMode = dec.deserializeInteger();
    this.gateWaySetting.deserialize(dec);
    this.isPreConfig = dec.deserializeBoolean();
    this.neVersion = dec.deserializeInteger();
    // The field is read only when isNextOptional returns false for tag (2, 0); otherwise
    // usedAsExtendedShelf keeps its prior value, which is null on a new object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.usedAsExtendedShelf = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      this.neShelfType = dec.deserializeInteger();
    }
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    this.nExAttribList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Each field goes on its own line, indented indent + 2 and ending in a comma, and nested
   * structures are printed at that deeper indent; with indent 0, fields start after two spaces and
   * the closing brace sits at column 0 with no newline after it.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("result = ");
    this.result.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("id = ");
    os.print(this.id.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("type = ");
    os.print(this.type.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("name = ");
    os.print(FStruFormat.convertToString(this.name));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("memo = ");
    os.print(FStruFormat.convertToString(this.memo));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("slotMode = ");
    os.print(this.slotMode.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("gateWaySetting = ");
    this.gateWaySetting.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("isPreConfig = ");
    os.print(this.isPreConfig);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neVersion = ");
    os.print(this.neVersion.toString());
    os.println(',');
    // Optional fields appear in the text only when set, matching what serialize emits.
    if (this.usedAsExtendedShelf != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("usedAsExtendedShelf = ");
      os.print(this.usedAsExtendedShelf.toString());
      os.println(',');
    }
    if (this.neShelfType != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("neShelfType = ");
      os.print(this.neShelfType.toString());
      os.println(',');
    }
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nExAttribList = ");
    this.nExAttribList.print(os, indent + 2);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Renders through print into an in-memory buffer, and closing the PrintStream flushes it before
   * the bytes are turned into a String with the platform default charset.
   */
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
