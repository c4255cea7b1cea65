/*
 * Holds one SEQUENCE record with a required resource key and seven optional members, and converts
 * it to and from an Encoder or Decoder stream and to indented text. serialize writes sapKey
 * untagged, then each non-null optional member under its own implicit tag numbered 0 to 6 in a
 * fixed order. deserialize walks the same order, probing each tag with isNextOptional and filling
 * a field only when its tag is present. The copy constructor builds independent nested objects,
 * and print, which toString reuses, shows only the members that are set.
 */
package com.huawei.network.qasn.m_q_interface_model;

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

public class QAsnInterfaceSrvInfo
  implements FStruct
{
  public QAsnUniResID sapKey = new QAsnUniResID();
  public QAsnUniResID poServiceKey = null;
  public Integer poServiceLayer = null;
  public QAsnTinyIntList poLstSvlan = null;
  public QAsnTinyIntList poLstCvlan = null;
  public byte[] poServiceName = null;
  public QAsnVlanSectionList poLstVlan = null;
  public Integer poEthCtpType = null;


  public QAsnInterfaceSrvInfo()
  {
  }


  /**
   * Nested structures and the service name bytes are copied into new objects, so changing one
   * record's lists or byte array does not affect the other; the Integer members can be shared
   * because Integer values are immutable.
   */
  public QAsnInterfaceSrvInfo(QAsnInterfaceSrvInfo arg)
  {
    this.sapKey = new QAsnUniResID(arg.sapKey);
    if (arg.poServiceKey != null) {
      this.poServiceKey = new QAsnUniResID(arg.poServiceKey);
    }
    if (arg.poServiceLayer != null) {
      this.poServiceLayer = arg.poServiceLayer;
    }
    if (arg.poLstSvlan != null) {
      this.poLstSvlan = new QAsnTinyIntList(arg.poLstSvlan);
    }
    if (arg.poLstCvlan != null) {
      this.poLstCvlan = new QAsnTinyIntList(arg.poLstCvlan);
    }
    if (arg.poServiceName != null) {
      this.poServiceName = new byte[arg.poServiceName.length];
      System.arraycopy(arg.poServiceName, 0, this.poServiceName, 0, arg.poServiceName.length); 
    }
    if (arg.poLstVlan != null) {
      this.poLstVlan = new QAsnVlanSectionList(arg.poLstVlan);
    }
    if (arg.poEthCtpType != null) {
      this.poEthCtpType = arg.poEthCtpType;
    }
  }


/* 'serialize' method is invoked by application programmer     */
/* in order to encode an object of this ASN.1 structure.     */
/* Application programmer must provide an Encoder object.     */
/* If method fails it throws FStruException.     */
  public void serialize(Encoder enc) throws FStruException
  {
    
    // The number returned here identifies the open SEQUENCE, and finishedBy(seq_nr) closes it, so
    // every member must be written between these two calls.
    int seq_nr = enc.serializeSequence();
    // attribute: sapKey
    this.sapKey.serialize(enc);
    // attribute: poServiceKey
    // plain optional
    if (this.poServiceKey != null) {
      // The implicit tag is set just before the member is written, and its number must match the
      // one deserialize probes for. For example, with only poServiceLayer and poEthCtpType set,
      // the stream holds sapKey, then an integer under tag 1, then an integer under tag 6.
      enc.setNextImplicit(Encoder.buildTag(
          2,
          0));
      
      this.poServiceKey.serialize(enc);
    }
    // attribute: poServiceLayer
    // plain integer
    if (this.poServiceLayer != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          1 /* tag number */));
      // The boxed value is unboxed and widened to long only because BigInteger.valueOf takes a
      // long; the value itself is unchanged.
      enc.serializeInteger(BigInteger.valueOf((long)this.poServiceLayer.intValue()));
    }
    // attribute: poLstSvlan
    // plain optional
    if (this.poLstSvlan != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          2));
      
      this.poLstSvlan.serialize(enc);
    }
    // attribute: poLstCvlan
    // plain optional
    if (this.poLstCvlan != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          3));
      
      this.poLstCvlan.serialize(enc);
    }
    // attribute: poServiceName
    if (this.poServiceName != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          4 /* tag number */));
      // The byte array is written as given, so an empty array still produces a present member,
      // unlike null, which omits tag 4 entirely.
      enc.serializeOctetString(this.poServiceName);
    }
    // attribute: poLstVlan
    // plain optional
    if (this.poLstVlan != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          5));
      
      this.poLstVlan.serialize(enc);
    }
    // attribute: poEthCtpType
    // plain integer
    if (this.poEthCtpType != null) {
      enc.setNextImplicit(Encoder.buildTag(
          2,
          6 /* tag number */));
      enc.serializeInteger(BigInteger.valueOf((long)this.poEthCtpType.intValue()));
    }
    enc.finishedBy(seq_nr);
    
  }

/* Method 'deserialize' performs the reverse transformation    */
/* of method 'serialize'.     */
  public void deserialize(Decoder dec) throws FStruException
  {
    
    // Members are read in the order they were written, because each isNextOptional call tests only
    // the tag that comes next in the stream.
    int seq_nr = dec.deserializeSequence();
    // attribute: sapKey
    this.sapKey.deserialize(dec);

    // attribute: poServiceKey
    // plain optional
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        0 /* implicit tag */))) {
      // A field is assigned only when its tag is present. Calling deserialize on an object that
      // already holds data therefore keeps the old value of any member that is absent from the
      // stream.
      this.poServiceKey = new QAsnUniResID();  
      dec.setNextImplicit(Decoder.buildTag(
          2,
          0));
      this.poServiceKey.deserialize(dec);
    }
    // attribute: poServiceLayer
    // plain integer
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        1 /* tag number */))) {
      // The 0 placeholder marks the member as present even if deserializeInteger returns null, so
      // in that case the field reads 0 rather than null.
      this.poServiceLayer = new Integer((int) 0);
      dec.setNextImplicit(Decoder.buildTag(
          2,
          1));
      {
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
          // intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5) is
          // stored as 5.
          this.poServiceLayer = (int) bi.intValue();
        }
      }
    }

    // attribute: poLstSvlan
    // plain optional
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        2 /* implicit tag */))) {
      this.poLstSvlan = new QAsnTinyIntList();  
      dec.setNextImplicit(Decoder.buildTag(
          2,
          2));
      this.poLstSvlan.deserialize(dec);
    }
    // attribute: poLstCvlan
    // plain optional
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        3 /* implicit tag */))) {
      this.poLstCvlan = new QAsnTinyIntList();  
      dec.setNextImplicit(Decoder.buildTag(
          2,
          3));
      this.poLstCvlan.deserialize(dec);
    }
    // attribute: poServiceName
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        4 /* tag number */))) {
      dec.setNextImplicit(Decoder.buildTag(
          2,
          4));
      // The decoded array replaces the field as a whole instead of being copied into an existing
      // buffer.
      this.poServiceName = dec.deserializeOctetString();
    }
    // attribute: poLstVlan
    // plain optional
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        5 /* implicit tag */))) {
      this.poLstVlan = new QAsnVlanSectionList();  
      dec.setNextImplicit(Decoder.buildTag(
          2,
          5));
      this.poLstVlan.deserialize(dec);
    }
    // attribute: poEthCtpType
    // plain integer
    if (!dec.isNextOptional(Decoder.buildTag(
        2,
        6 /* tag number */))) {
      // The 0 placeholder works as it does for poServiceLayer: the member counts as present even
      // when no integer value comes back.
      this.poEthCtpType = new Integer((int) 0);
      dec.setNextImplicit(Decoder.buildTag(
          2,
          6));
      {
        BigInteger bi = dec.deserializeInteger();
        if (null != bi) {
          this.poEthCtpType = (int) bi.intValue();
        }
      }
    }
    dec.finishedBy(seq_nr);
  }

/* Method 'print' prints text representation of the object     */
/* into output stream.     */
  public void print(PrintStream os, int indent)
  {
    // The nested print calls receive indent + 2, so each level is indented two spaces more than
    // its parent. Every member line ends with a comma except poEthCtpType, which ends with a plain
    // newline.
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("sapKey = ");
    this.sapKey.print(os, indent + 2);
    os.println(',');
    if (this.poServiceKey != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poServiceKey = ");
      this.poServiceKey.print(os, indent + 2);
      os.println(',');
    }
    if (this.poServiceLayer != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poServiceLayer = ");
      os.print(this.poServiceLayer.toString());
      os.println(',');
    }
    if (this.poLstSvlan != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLstSvlan = ");
      this.poLstSvlan.print(os, indent + 2);
      os.println(',');
    }
    if (this.poLstCvlan != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLstCvlan = ");
      this.poLstCvlan.print(os, indent + 2);
      os.println(',');
    }
    if (this.poServiceName != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poServiceName = ");
      os.print(FStruFormat.convertToString(this.poServiceName));
      os.println(',');
    }
    if (this.poLstVlan != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poLstVlan = ");
      this.poLstVlan.print(os, indent + 2);
      os.println(',');
    }
    if (this.poEthCtpType != null) {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poEthCtpType = ");
      os.print(this.poEthCtpType.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    // The closing brace has no newline after it, so an enclosing print can add its own comma or
    // line break.
    os.print('}');
    
  }
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    // print output is collected in a memory buffer and returned as a string decoded with the
    // platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
