/*
 * Carries a user identifier and a list of QAsnQueryLmsBdMap entries, and converts them to and from
 * an encoded SEQUENCE with userID first and the list second. deserialize must read the fields in
 * that same order. print renders both fields as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

/**
 *  Struct for QAsnQueryLmsBdMapReq
 */
public class QAsnQueryLmsBdMapReq implements net.quarania.fstru.FStruct {

/** 用户ID **/
public int userID;
public QAsnQueryLmsBdMapList queryLmsBdMapLst;

public QAsnQueryLmsBdMapReq() {
  // -1 marks a userID that has not been set. Decoding keeps the current value when no integer
  // comes back.
  userID = -1;
  queryLmsBdMapLst = new QAsnQueryLmsBdMapList();
}

public QAsnQueryLmsBdMapReq(QAsnQueryLmsBdMapReq arg) {
  userID = arg.userID;
  queryLmsBdMapLst = new QAsnQueryLmsBdMapList(arg.queryLmsBdMapLst);
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqNr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(userID));
  queryLmsBdMapLst.serialize(enc);
  enc.finishedBy(seqNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqNr = dec.deserializeSequence();
  BigInteger dummy = dec.deserializeInteger();
  // A null integer leaves userID untouched. A value beyond int range keeps only its low 32 bits
  // through intValue.
  if (null != dummy) {
    userID = dummy.intValue();
  }
  queryLmsBdMapLst.deserialize(dec);
  dec.finishedBy(seqNr);
}

public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("userID = ");
  os.print(userID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("queryLmsBdMapLst = ");
  queryLmsBdMapLst.print(os, indent + 2);
  os.println();
  for(int ii = 0; ii < (indent); ++ii) os.print(' ');
  os.print('}');
}

public void print(java.io.PrintStream os) {
  print(os, 0);
}

public String toString() {
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
