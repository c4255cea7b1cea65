/*
 * Carries a user identifier, an optional integer issupportsqul and a QAsnPGBaseInfoList, and
 * converts them to and from an encoded SEQUENCE. When issupportsqul is present, it sits between
 * userID and the list under an implicit tag built from (2, 0). A null issupportsqul means the
 * value is absent, and it is then skipped both in the encoding and in the print output. The
 * encoder and the decoder must use the same tag at the same position.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnQueryPGStatusReq implements net.quarania.fstru.FStruct {

public int userID;
public Integer issupportsqul;
public QAsnPGBaseInfoList pgInfoList;

public QAsnQueryPGStatusReq() {
  userID = -1;
  issupportsqul = null;
  pgInfoList = new QAsnPGBaseInfoList();
}

public QAsnQueryPGStatusReq(QAsnQueryPGStatusReq arg) {
  userID = arg.userID;
  if (arg.issupportsqul != null)
    issupportsqul = arg.issupportsqul;
  pgInfoList = new QAsnPGBaseInfoList(arg.pgInfoList);
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqNr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(userID));
  // The implicit tag must be set right before the integer it applies to. For that reason the value
  // is written after userID and before the list.
  if (issupportsqul != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger(BigInteger.valueOf(issupportsqul.intValue()));
  }
  pgInfoList.serialize(enc);
  enc.finishedBy(seqNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqNr = dec.deserializeSequence();
  BigInteger dummy = dec.deserializeInteger();
  if (null != dummy) {
    userID = dummy.intValue();
  }
  if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
    // Starts at 0 so that, if the decoder returns null, issupportsqul is still marked present with
    // the value 0 rather than left null.
    issupportsqul = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    BigInteger dummy2 = dec.deserializeInteger();
    if (null != dummy2)
      issupportsqul = dummy2.intValue();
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
  if (issupportsqul != null) {
    for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    os.print("issupportsqul = ");
    os.print(issupportsqul.toString());
    os.println(',');
  }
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
