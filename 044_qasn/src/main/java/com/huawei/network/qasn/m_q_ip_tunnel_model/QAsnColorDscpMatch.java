/*
 * Carries one color-to-DSCP entry of four required values and three optional ones, encoded as a
 * single sequence in fixed field order. serialize and deserialize must walk the fields in the same
 * order. Each optional field is marked by its own implicit tag, numbered 0, 1 or 2 by position,
 * and a null optional field is simply not written. The copy constructor, print and toString work
 * on the same field set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/* 声明颜色匹配DSCP
    iColor : 颜色值
    strAfType : 地址族
    strflowPriorityType : 流优先级类型
    iDeployStatus : 下发状态
    piDefault : 是否为默认
    pstrDscpValues : dscp值
    poOperMask : 修改标识
*/
public class QAsnColorDscpMatch implements FStruct {
public BigInteger iColor;
public byte[] strAfType;
public byte[] strflowPriorityType;
public int iDeployStatus;
public Integer piDefault;
public byte[] pstrDscpValues;
public Integer poOperMask;
/**
 * iColor and both required byte arrays stay null, so they must be set or decoded before serialize
 * or print; iDeployStatus starts at -1 until assigned or decoded.
 */
public QAsnColorDscpMatch() {
  iDeployStatus = -1;
  piDefault = null;
  pstrDscpValues = null;
  poOperMask = null;
}
/**
 * The byte arrays get fresh copies, while the BigInteger and Integer values are shared because
 * both types are immutable; arg.strAfType and arg.strflowPriorityType must be non-null because
 * their length is read without a check.
 */
public QAsnColorDscpMatch(QAsnColorDscpMatch arg) {
  if (arg.iColor != null) {
    iColor = arg.iColor;
  }
  strAfType = new byte[arg.strAfType.length];
  System.arraycopy(arg.strAfType, 0, strAfType, 0, arg.strAfType.length);
  strflowPriorityType = new byte[arg.strflowPriorityType.length];
  System.arraycopy(arg.strflowPriorityType, 0, strflowPriorityType, 0, arg.strflowPriorityType.length);
  iDeployStatus = arg.iDeployStatus;
  if (arg.piDefault != null) {
    piDefault = arg.piDefault;
  }
  if (arg.pstrDscpValues != null) {
    pstrDscpValues = new byte[arg.pstrDscpValues.length];
    System.arraycopy(arg.pstrDscpValues, 0, pstrDscpValues, 0, arg.pstrDscpValues.length);
  }
  if (arg.poOperMask != null) {
    poOperMask = arg.poOperMask;
  }
}
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(iColor);
  enc.serializeOctetString(strAfType);
  enc.serializeOctetString(strflowPriorityType);
  enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
  // setNextImplicit makes the following integer carry the tag for position 0 in place of its usual
  // one, so the decoder can tell which optional fields are present.
  if (piDefault != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger(BigInteger.valueOf(piDefault.intValue()));
  }
  if (pstrDscpValues != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    enc.serializeOctetString(pstrDscpValues);
  }
  if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
  }
  enc.finishedBy(seq_nr);
}
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  iColor = dec.deserializeInteger();
  strAfType = dec.deserializeOctetString();
  strflowPriorityType = dec.deserializeOctetString();
  // If the decoder hands back null, iDeployStatus keeps its earlier value; intValue keeps only the
  // low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
  BigInteger bi = dec.deserializeInteger();
  if (null != bi) {
    iDeployStatus = (int)(bi.intValue());
  }
  // The field is read only when isNextOptional returns false for its tag; otherwise piDefault
  // stays as it was, which is null for a fresh object.
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    // Starts at 0 so that a present field whose integer decodes to null still leaves piDefault
    // non-null.
    piDefault = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      piDefault = (int)(bi1.intValue());
    }
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    pstrDscpValues = dec.deserializeOctetString();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    BigInteger bi1 = dec.deserializeInteger();
    if (null != bi1) {
      poOperMask = (int)(bi1.intValue());
    }
  }
  dec.finishedBy(seq_nr);
}
public void print(java.io.PrintStream os, int indent) {
  int ii;
  os.println("{ -- SEQUENCE --");
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("iColor = ");
  // Throws NullPointerException when iColor was never set or decoded.
  os.print(iColor.toString());
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("strAfType = ");
  os.print(FStruFormat.convertToString(strAfType));
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("strflowPriorityType = ");
  os.print(FStruFormat.convertToString(strflowPriorityType));
  os.println(',');
  for (ii = 0; ii < indent+2; ii++) {
    os.print(' ');
  }
  os.print("iDeployStatus = ");
  os.print(iDeployStatus);
  os.println(',');
  // Optional fields print only when non-null, and every field line ends with a comma except the
  // poOperMask line.
  if (piDefault != null) {
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("piDefault = ");
    os.print(piDefault.toString());
    os.println(',');
  }
  if (pstrDscpValues != null) {
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("pstrDscpValues = ");
    os.print(FStruFormat.convertToString(pstrDscpValues));
    os.println(',');
  }
  if (poOperMask != null) {
    for (ii = 0; ii < indent+2; ii++) {
      os.print(' ');
    }
    os.print("poOperMask = ");
    os.print(poOperMask.toString());
    os.println();
  }
  for (ii = 0; ii < indent; ii++) {
    os.print(' ');
  }
  os.print('}');
}
public void print(java.io.PrintStream os) {
  this.print(os, 0);
}
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  this.print(ps);
  ps.close();
  return baos.toString();
}
};
