/*
 * Carries a user identifier and a QAsnPGBaseInfoList, and converts them to and from an encoded
 * SEQUENCE in which userID is always written and read before the list. print lays the two fields
 * out as indented text, nesting the list two spaces deeper, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnQueryPGParaReq implements net.quarania.fstru.FStruct {

public int userID;
public QAsnPGBaseInfoList pgInfoList;

public QAsnQueryPGParaReq() {
  userID = -1;
  pgInfoList = new QAsnPGBaseInfoList();
}

public QAsnQueryPGParaReq(QAsnQueryPGParaReq arg) {
  userID = arg.userID;
  // The list is rebuilt through its own copy constructor, so adding or removing entries on the
  // copy does not change arg's list object.
  pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqNr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(userID));
  pgInfoList.serialize(enc);
  enc.finishedBy(seqNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqNr = dec.deserializeSequence();
  BigInteger dummy = dec.deserializeInteger();
  // When the decoder returns null, userID keeps its current value, which is -1 on a freshly built
  // object.
  if (null != dummy) {
    userID = dummy.intValue();
  }
  pgInfoList.deserialize(dec);
  dec.finishedBy(seqNr);
}

public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("userID = ");
  os.print(userID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("pgInfoList = ");
  pgInfoList.print(os, indent + 2);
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
