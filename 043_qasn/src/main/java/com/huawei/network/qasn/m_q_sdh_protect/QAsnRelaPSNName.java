/*
 * Holds the neID and pgNO integers and a psnName byte array, and converts them to and from an
 * encoded SEQUENCE in that field order. print writes each field on its own indented line,
 * formatting the bytes through FStruFormat, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnRelaPSNName implements net.quarania.fstru.FStruct {

public int neID;
public int pgNO;
public byte[] psnName;

public QAsnRelaPSNName() {
  neID = -1;
  // psnName is left null here, so an object built this way has no name until one is assigned or
  // decoded.
  pgNO = -1;
}

public QAsnRelaPSNName(QAsnRelaPSNName arg) {
  neID = arg.neID;
  pgNO = arg.pgNO;
  // Requires arg.psnName to be non-null. The bytes are copied into a new array, so later changes
  // to either array do not affect the other.
  psnName = new byte[arg.psnName.length];
  System.arraycopy(arg.psnName, 0, psnName, 0, arg.psnName.length);
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqNr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(neID));
  enc.serializeInteger(BigInteger.valueOf(pgNO));
  enc.serializeOctetString(psnName);
  enc.finishedBy(seqNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqNr = dec.deserializeSequence();
  BigInteger dummy = dec.deserializeInteger();
  if (null != dummy) {
    neID = dummy.intValue();
  }
  dummy = dec.deserializeInteger();
  if (null != dummy) {
    pgNO = dummy.intValue();
  }
  // psnName takes whatever array the decoder returns, replacing any earlier reference.
  psnName = dec.deserializeOctetString();
  dec.finishedBy(seqNr);
}

public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("neID = ");
  os.print(neID);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("pgNO = ");
  os.print(pgNO);
  os.println(',');
  for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
  os.print("psnName = ");
  os.print(net.quarania.util.FStruFormat.convertToString(psnName));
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
