/*
 * Describes one configuration parameter: an ID, a value type, and up to three optional parts,
 * which are a flag and either an integer or a byte-string value. The optional parts sit between
 * the two required integers, and each is encoded only when non-null, under its own implicit tag.
 * deserialize reads the required ID, tests each tag in order, then reads the type, so the field
 * order of both methods must stay matched. print skips absent optional parts and shows the byte
 * value through FStruFormat.
 */
package com.huawei.network.qasn.m_q_otngnlcfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGenCfgAttr implements FStruct {
  /**
   * 必须字段<br>
   * 参数ID
   */
  public int attrID;
  /**
   * 可选字段<br>
   * 是否可读写
   */
  public Integer accessFlag;
  /**
   * 可选字段<br>
   * 参数值[Int]
   */
  public Integer attrValueInt;
  /**
   * 可选字段<br>
   * 参数值[String]
   */
  public byte[] attrValueStr;
  /**
   * 必须字段<br>
   * 参数值类型
   */
  public int attrValueType;

  /** <br>
   * SEQUENCE
   */
  public QAsnGenCfgAttr() {
    attrID = -1;
    // null, rather than a sentinel value, is what marks each optional part as absent for encoding
    // and printing.
    accessFlag = null; 
    attrValueInt = null; 
    attrValueStr = null; 
    attrValueType = -1;
  }

  /** <br>
   * 复制构造函数，作深拷贝
   */
  public QAsnGenCfgAttr(QAsnGenCfgAttr arg) {
    attrID = arg.attrID;
    if (arg.accessFlag != null) { 
 // Integer is immutable, so sharing the reference is enough here.
 accessFlag = arg.accessFlag; } 
    if (arg.attrValueInt != null) { 
 attrValueInt = arg.attrValueInt; } 
    if (arg.attrValueStr != null) { 
 // The byte value is copied into a new array, so later edits to either array do not affect the
 // other.
 attrValueStr = new byte[arg.attrValueStr.length];
      System.arraycopy(
        arg.attrValueStr, 0,
        attrValueStr, 0, arg.attrValueStr.length); } 
    attrValueType = arg.attrValueType;
  }

  public void serialize(Encoder enc) throws FStruException { 
    int seq_nr = enc.serializeSequence(); 

    enc.serializeInteger(BigInteger.valueOf(attrID)); 
    if (accessFlag != null) { 
      // The three optional parts use distinct tags built from 2 with 0, 1 and 2, which is how the
      // decoder tells which of them were sent. For example, sending only attrValueStr writes
      // attrID, then the tagged octet string, then attrValueType.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(accessFlag.intValue())); 
    } 
    if (attrValueInt != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(attrValueInt.intValue())); 
    } 
    if (attrValueStr != null) { 
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(attrValueStr); 
    } 
    enc.serializeInteger(BigInteger.valueOf(attrValueType)); 

    enc.finishedBy(seq_nr); 
  }

  public void deserialize(Decoder dec) throws FStruException { 
    int seq_nr = dec.deserializeSequence(); 

    BigInteger bi; 
    bi =dec.deserializeInteger(); 
    if (null != bi) attrID = bi.intValue(); 
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) { 
      // Setting 0 first records the part as present even if the decoder returns null. Otherwise
      // the decoded value is boxed from its low 32 bits.
      accessFlag = new Integer(0); 
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      bi =dec.deserializeInteger(); 
      if (null != bi) accessFlag = bi.intValue(); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 1))) { 
      attrValueInt = new Integer(0); 
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      bi =dec.deserializeInteger(); 
      if (null != bi) attrValueInt = bi.intValue(); 
    } 
    if (!dec.isNextOptional(Decoder.buildTag(2, 2))) { 
      dec.setNextImplicit(Decoder.buildTag(2, 2)); 
      // Unlike the integer parts, this part gets no placeholder, so whatever the decoder returns
      // is stored, null included.
      attrValueStr =dec.deserializeOctetString(); 
    } 
    bi =dec.deserializeInteger(); 
    if (null != bi) attrValueType = bi.intValue(); 

    dec.finishedBy(seq_nr); 
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("attrID = ");
    os.print(attrID);
    os.println(',');

    if (accessFlag != null) { 
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("accessFlag = ");
      os.print(accessFlag.toString());
      os.println(',');
    }

    if (attrValueInt != null) { 
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("attrValueInt = ");
      os.print(attrValueInt.toString());
      os.println(',');
    }

    if (attrValueStr != null) { 
      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
      os.print("attrValueStr = ");
      os.print(FStruFormat.convertToString(attrValueStr));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("attrValueType = ");
    os.print(attrValueType);
    os.println();

    for (int ii = 0; ii < indent; ii++) { os.print(' '); }
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
