/*
 * Carries one record made of the fifteen integer fields from result through isAsonCreate plus an
 * optional QAsnNVSList, and converts it to and from an encoded SEQUENCE. The integers are always
 * written and read in the same fixed order, and the optional list comes last under an implicit tag
 * built from (2, 0). Fields declared int default to -1 and keep their current value when the
 * decoder yields null. BigInteger fields are assigned whatever the decoder returns.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

/**
 *  Struct for QAsnSNCTP
 */
public class QAsnSNCTP implements net.quarania.fstru.FStruct {

/**　结果 INTEGER type=int **/
public int result;
/**  SNCTPID**/
public BigInteger snctpID;
/**  工作光口槽位号**/
public int workSlotID;
/**  工作光口端口号**/
public int workPortID;
/**   工作VC4编号**/
public BigInteger workVC4No;
/** 保护光口槽位号 **/
public int protectSlotID;
/**　保护光口端口号**/
public int protectPortID;
/**   保护VC4编号**/
public BigInteger protectVC4No;
/** 倒回模式**/
public BigInteger revertiveMode;
/** 倒回时间**/
public BigInteger restoreTime;
/**  工作极性**/
public BigInteger workinitCriteria;
/** 工作保持时间**/
public BigInteger workholdoffTime;
/**  保护极性**/
public BigInteger proinitCriteria;
/** 保护保持时间**/
public BigInteger prokholdoffTime;
/** 是否ASON创建SNC **/
public BigInteger isAsonCreate;
/**索引修改列表**/
public QAsnNVSList ivList;

/**
 * Only the int fields get -1. Every BigInteger field stays null, so each must be assigned before
 * print, which calls toString on it.
 */
public QAsnSNCTP() {
  result = -1;
  workSlotID = -1;
  workPortID = -1;
  protectSlotID = -1;
  protectPortID = -1;
  ivList = null;
}

public QAsnSNCTP(QAsnSNCTP arg) {
  result = arg.result;
  // BigInteger values are immutable, so sharing references with arg is enough. Only ivList is
  // rebuilt, through its copy constructor, and only when arg has one.
  snctpID = arg.snctpID;
  workSlotID = arg.workSlotID;
  workPortID = arg.workPortID;
  workVC4No = arg.workVC4No;
  protectSlotID = arg.protectSlotID;
  protectPortID = arg.protectPortID;
  protectVC4No = arg.protectVC4No;
  revertiveMode = arg.revertiveMode;
  restoreTime = arg.restoreTime;
  workinitCriteria = arg.workinitCriteria;
  workholdoffTime = arg.workholdoffTime;
  proinitCriteria = arg.proinitCriteria;
  prokholdoffTime = arg.prokholdoffTime;
  isAsonCreate = arg.isAsonCreate;
  if (arg.ivList != null)
    ivList = new QAsnNVSList(arg.ivList);
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqNr = enc.serializeSequence();
  // The field order here must match deserialize exactly, because deserialize reads the values back
  // purely in this sequence.
  enc.serializeInteger(BigInteger.valueOf(result));
  enc.serializeInteger(snctpID);
  enc.serializeInteger(BigInteger.valueOf(workSlotID));
  enc.serializeInteger(BigInteger.valueOf(workPortID));
  enc.serializeInteger(workVC4No);
  enc.serializeInteger(BigInteger.valueOf(protectSlotID));
  enc.serializeInteger(BigInteger.valueOf(protectPortID));
  enc.serializeInteger(protectVC4No);
  enc.serializeInteger(revertiveMode);
  enc.serializeInteger(restoreTime);
  enc.serializeInteger(workinitCriteria);
  enc.serializeInteger(workholdoffTime);
  enc.serializeInteger(proinitCriteria);
  enc.serializeInteger(prokholdoffTime);
  enc.serializeInteger(isAsonCreate);
  // A null ivList is left out of the encoding. When ivList is present, the implicit tag is set
  // immediately before it, so the tag marks the list and not another field.
  if (ivList != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    ivList.serialize(enc);
  }
  enc.finishedBy(seqNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqNr = dec.deserializeSequence();
  // dummy is reused for every int field. Each non-null value is narrowed with intValue, which
  // keeps only the low 32 bits, and a null leaves the field's current value.
  BigInteger dummy = dec.deserializeInteger();
  if (null != dummy) {
    result = dummy.intValue();
  }
  // BigInteger fields take the decoded value as it is, including null.
  snctpID = dec.deserializeInteger();
  dummy = dec.deserializeInteger();
  if (null != dummy) {
    workSlotID = dummy.intValue();
  }
  dummy = dec.deserializeInteger();
  if (null != dummy) {
    workPortID = dummy.intValue();
  }
  workVC4No = dec.deserializeInteger();
  dummy = dec.deserializeInteger();
  if (null != dummy) {
    protectSlotID = dummy.intValue();
  }
  dummy = dec.deserializeInteger();
  if (null != dummy) {
    protectPortID = dummy.intValue();
  }
  protectVC4No = dec.deserializeInteger();
  revertiveMode = dec.deserializeInteger();
  restoreTime = dec.deserializeInteger();
  workinitCriteria = dec.deserializeInteger();
  workholdoffTime = dec.deserializeInteger();
  proinitCriteria = dec.deserializeInteger();
  prokholdoffTime = dec.deserializeInteger();
  isAsonCreate = dec.deserializeInteger();
  // The list is decoded only when isNextOptional reports false for the (2, 0) tag. Otherwise
  // ivList keeps its current value, which is null on a fresh object.
  if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
    ivList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    ivList.deserialize(dec);
  }
  dec.finishedBy(seqNr);
}

/**
 * Prints one field per line at indent + 2, each followed by a comma, with ivList last and only
 * when it is non-null. With indent 0, a default object with its BigIntegers set starts with "{ --
 * SEQUENCE --", then prints "  result = -1," and ends with "}" at column 0 and no trailing
 * newline.
 */
public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("result = ");
  os.print(result);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("snctpID = ");
  os.print(snctpID.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("workSlotID = ");
  os.print(workSlotID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("workPortID = ");
  os.print(workPortID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("workVC4No = ");
  os.print(workVC4No.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("protectSlotID = ");
  os.print(protectSlotID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("protectPortID = ");
  os.print(protectPortID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("protectVC4No = ");
  os.print(protectVC4No.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("revertiveMode = ");
  os.print(revertiveMode.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("restoreTime = ");
  os.print(restoreTime.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("workinitCriteria = ");
  os.print(workinitCriteria.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("workholdoffTime = ");
  os.print(workholdoffTime.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("proinitCriteria = ");
  os.print(proinitCriteria.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("prokholdoffTime = ");
  os.print(prokholdoffTime.toString());
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("isAsonCreate = ");
  os.print(isAsonCreate.toString());
  os.println(',');
  // Without ivList, the last printed field line is isAsonCreate's, still followed by a comma.
  if (ivList != null) {
    for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("ivList = ");
    ivList.print(os, indent + 2);
    os.println();
  }
  for(int ii = 0; ii < (indent); ++ii) os.print(' ');
  os.print('}');
}

public void print(java.io.PrintStream os) {
  print(os, 0);
}

/**
 * Captures the indent-0 print output in memory. Closing the PrintStream flushes it before the
 * bytes are turned into a string with the platform default charset.
 */
public String toString() {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
