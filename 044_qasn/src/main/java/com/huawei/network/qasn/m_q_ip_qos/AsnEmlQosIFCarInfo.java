/*
 * Holds one record made of two BigInteger ids, an interface name as raw bytes and up to twelve
 * optional fields, and moves it to and from an Encoder or Decoder stream as a sequence. serialize
 * writes the three mandatory values in a fixed order, then each non-null optional value preceded
 * by its own implicit tag built from 2 and an index 0 to 11. deserialize reads in that same order
 * and uses each tag to decide whether the optional value is present. The copy constructor
 * duplicates the arrays and nested values, and the print methods and toString render the same
 * fields as indented text, skipping null optional fields.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlQosIFCarInfo
        implements FStruct
{
  /**
   * Mandatory; print calls toString on it directly, so it must be set before printing, and the
   * same holds for iDevID.
   */
  public BigInteger iResID;
  public BigInteger iDevID;
  /**
   * Mandatory as well; the copy constructor reads its length with no null check.
   */
  public byte[] strIFName;
  /**
   * Optional fields start as null, and null means absent: serialize omits them and print skips
   * them.
   */
  public byte[] postrCir = null;
  public byte[] postrPir = null;
  public byte[] postrCbs = null;
  public byte[] postrPbs = null;
  public AsnEmlQosCarColorActionEnum poiGreenAction = null;
  public AsnEmlQosServClass poGreenRemark = null;
  public AsnEmlQosCarColorActionEnum poiYellowAction = null;
  public AsnEmlQosServClass poYellowRemark = null;
  public AsnEmlQosCarColorActionEnum poiRedAction = null;
  public AsnEmlQosServClass poRedRemark = null;
  public AsnEmlQosDirectionEnum poiDirection = null;
  public byte[] postrVlanIDRange = null;
  
  public AsnEmlQosIFCarInfo() {}
  
  /**
   * Each array is copied into a fresh array and each nested value through its own copy
   * constructor, so writes into the copied arrays do not reach other; the BigInteger ids are
   * shared, which BigInteger's immutability allows. other.strIFName must be non-null, while null
   * optional fields simply stay null.
   */
  public AsnEmlQosIFCarInfo(AsnEmlQosIFCarInfo other)
  {
    this.iResID = other.iResID;
    this.iDevID = other.iDevID;
    this.strIFName = new byte[other.strIFName.length];
    System.arraycopy(other.strIFName, 0, this.strIFName, 0, other.strIFName.length);
    if (other.postrCir != null)
    {
      this.postrCir = new byte[other.postrCir.length];
      System.arraycopy(other.postrCir, 0, this.postrCir, 0, other.postrCir.length);
    }
    if (other.postrPir != null)
    {
      this.postrPir = new byte[other.postrPir.length];
      System.arraycopy(other.postrPir, 0, this.postrPir, 0, other.postrPir.length);
    }
    if (other.postrCbs != null)
    {
      this.postrCbs = new byte[other.postrCbs.length];
      System.arraycopy(other.postrCbs, 0, this.postrCbs, 0, other.postrCbs.length);
    }
    if (other.postrPbs != null)
    {
      this.postrPbs = new byte[other.postrPbs.length];
      System.arraycopy(other.postrPbs, 0, this.postrPbs, 0, other.postrPbs.length);
    }
    if (other.poiGreenAction != null) {
      this.poiGreenAction = new AsnEmlQosCarColorActionEnum(other.poiGreenAction);
    }
    if (other.poGreenRemark != null) {
      this.poGreenRemark = new AsnEmlQosServClass(other.poGreenRemark);
    }
    if (other.poiYellowAction != null) {
      this.poiYellowAction = new AsnEmlQosCarColorActionEnum(other.poiYellowAction);
    }
    if (other.poYellowRemark != null) {
      this.poYellowRemark = new AsnEmlQosServClass(other.poYellowRemark);
    }
    if (other.poiRedAction != null) {
      this.poiRedAction = new AsnEmlQosCarColorActionEnum(other.poiRedAction);
    }
    if (other.poRedRemark != null) {
      this.poRedRemark = new AsnEmlQosServClass(other.poRedRemark);
    }
    if (other.poiDirection != null) {
      this.poiDirection = new AsnEmlQosDirectionEnum(other.poiDirection);
    }
    if (other.postrVlanIDRange != null)
    {
      this.postrVlanIDRange = new byte[other.postrVlanIDRange.length];
      System.arraycopy(other.postrVlanIDRange, 0, this.postrVlanIDRange, 0, other.postrVlanIDRange.length);
    }
  }
  
  /**
   * Opens a sequence, writes the fields in declaration order and closes it with the number
   * serializeSequence returned. deserialize depends on this exact order and on the index in each
   * tag, so adding or moving a field means changing both methods in step.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iResID);
    
    enc.serializeInteger(this.iDevID);
    
    enc.serializeOctetString(this.strIFName);
    if (this.postrCir != null)
    {
      // The implicit tag is set right before the write it belongs to; index 0 here, then 1 up to
      // 11 for each later optional field in field order.
      enc.setNextImplicit(Encoder.buildTag(2, (short)0));
      enc.serializeOctetString(this.postrCir);
    }
    if (this.postrPir != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)1));
      enc.serializeOctetString(this.postrPir);
    }
    if (this.postrCbs != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)2));
      enc.serializeOctetString(this.postrCbs);
    }
    if (this.postrPbs != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)3));
      enc.serializeOctetString(this.postrPbs);
    }
    if (this.poiGreenAction != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)4));
      this.poiGreenAction.serialize(enc);
    }
    if (this.poGreenRemark != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)5));
      this.poGreenRemark.serialize(enc);
    }
    if (this.poiYellowAction != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)6));
      this.poiYellowAction.serialize(enc);
    }
    if (this.poYellowRemark != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)7));
      this.poYellowRemark.serialize(enc);
    }
    if (this.poiRedAction != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)8));
      this.poiRedAction.serialize(enc);
    }
    if (this.poRedRemark != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)9));
      this.poRedRemark.serialize(enc);
    }
    if (this.poiDirection != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)10));
      this.poiDirection.serialize(enc);
    }
    if (this.postrVlanIDRange != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, (short)11));
      enc.serializeOctetString(this.postrVlanIDRange);
    }
    // Closes the sequence opened above; seq_nr pairs the two calls.
    enc.finishedBy(seq_nr);
  }
  
  /**
   * The three mandatory values are read unconditionally, then each optional tag is tested in
   * order, and a value is read only when isNextOptional returns false for that tag. A field whose
   * value is not read keeps what it held before, which is null only on a freshly constructed
   * object, so calling this on a reused instance can leave earlier optional values in place.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iResID = dec.deserializeInteger();
    this.iDevID = dec.deserializeInteger();
    this.strIFName = dec.deserializeOctetString();
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, (short)0));
      this.postrCir = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, (short)1));
      this.postrPir = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, (short)2));
      this.postrCbs = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, (short)3));
      this.postrPbs = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)4)))
    {
      // The nested object is created before its tag is set, and its own deserialize fills it; the
      // same pattern repeats for indices 5 to 10.
      this.poiGreenAction = new AsnEmlQosCarColorActionEnum();
      dec.setNextImplicit(Decoder.buildTag(2, (short)4));
      this.poiGreenAction.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)5)))
    {
      this.poGreenRemark = new AsnEmlQosServClass();
      dec.setNextImplicit(Decoder.buildTag(2, (short)5));
      this.poGreenRemark.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)6)))
    {
      this.poiYellowAction = new AsnEmlQosCarColorActionEnum();
      dec.setNextImplicit(Decoder.buildTag(2, (short)6));
      this.poiYellowAction.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)7)))
    {
      this.poYellowRemark = new AsnEmlQosServClass();
      dec.setNextImplicit(Decoder.buildTag(2, (short)7));
      this.poYellowRemark.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)8)))
    {
      this.poiRedAction = new AsnEmlQosCarColorActionEnum();
      dec.setNextImplicit(Decoder.buildTag(2, (short)8));
      this.poiRedAction.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)9)))
    {
      this.poRedRemark = new AsnEmlQosServClass();
      dec.setNextImplicit(Decoder.buildTag(2, (short)9));
      this.poRedRemark.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)10)))
    {
      this.poiDirection = new AsnEmlQosDirectionEnum();
      dec.setNextImplicit(Decoder.buildTag(2, (short)10));
      this.poiDirection.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, (short)11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, (short)11));
      this.postrVlanIDRange = dec.deserializeOctetString();
    }
    // Ends the sequence begun with deserializeSequence, using the same seq_nr.
    dec.finishedBy(seq_nr);
  }
  
  /**
   * The opening brace is printed at the current cursor, since the caller has already written any
   * indentation. Each field then goes on its own line indented by indent + 2 spaces, and the
   * closing brace at indent spaces with no trailing newline, so a caller can follow it with a
   * comma. For example, with indent 4 the fields start after 6 spaces and the brace after 4.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    int ii;
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iResID = ");
    
    os.print(this.iResID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iDevID = ");
    
    os.print(this.iDevID.toString());
    os.println(',');
    for (ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strIFName = ");
    
    os.print(FStruFormat.convertToString(this.strIFName));
    os.println(',');
    if (this.postrCir != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrCir = ");
      
      os.print(FStruFormat.convertToString(this.postrCir));
      os.println(',');
    }
    if (this.postrPir != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrPir = ");
      
      os.print(FStruFormat.convertToString(this.postrPir));
      os.println(',');
    }
    if (this.postrCbs != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrCbs = ");
      
      os.print(FStruFormat.convertToString(this.postrCbs));
      os.println(',');
    }
    if (this.postrPbs != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrPbs = ");
      
      os.print(FStruFormat.convertToString(this.postrPbs));
      os.println(',');
    }
    if (this.poiGreenAction != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiGreenAction = ");
      // Nested values get indent + 2, so their own fields and closing brace sit one level deeper.
      this.poiGreenAction.print(os, indent + 2);
      os.println(',');
    }
    if (this.poGreenRemark != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poGreenRemark = ");
      this.poGreenRemark.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiYellowAction != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiYellowAction = ");
      this.poiYellowAction.print(os, indent + 2);
      os.println(',');
    }
    if (this.poYellowRemark != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poYellowRemark = ");
      this.poYellowRemark.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiRedAction != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiRedAction = ");
      this.poiRedAction.print(os, indent + 2);
      os.println(',');
    }
    if (this.poRedRemark != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRedRemark = ");
      this.poRedRemark.print(os, indent + 2);
      os.println(',');
    }
    if (this.poiDirection != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiDirection = ");
      this.poiDirection.print(os, indent + 2);
      os.println(',');
    }
    if (this.postrVlanIDRange != null)
    {
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrVlanIDRange = ");
      
      os.print(FStruFormat.convertToString(this.postrVlanIDRange));
      // Only this last optional field ends without a comma; when it is null, the line printed
      // before it keeps its trailing comma ahead of the closing brace.
      os.println();
    }
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  @Override
  public String toString()
  {
    // print writes into an in-memory buffer; closing the PrintStream flushes it before the bytes
    // become a String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
