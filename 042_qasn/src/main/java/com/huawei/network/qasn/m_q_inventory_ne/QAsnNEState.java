/*
 * Holds the state record of one network element as a sequence: four mandatory ints and an optional
 * loginState. serialize and deserialize handle the fields in one fixed order. print and toString
 * give a readable dump of the same fields.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEState implements FStruct {
/**
 * The four int fields default to -1 and are always encoded, so -1 is sent for any field that
 * nothing assigns.
 */
public int oneID = -1;
public int neID = -1;
public int syncState = -1;
public int commState = -1;
/**
 * loginState is the only optional field; null leaves it out of both the encoding and the dump.
 */
public Integer loginState = null;

public QAsnNEState() {
}

/**
 * Copies every value. Integer is immutable, so sharing arg's loginState instance is enough.
 */
public QAsnNEState(QAsnNEState arg) {
  oneID = arg.oneID;
  neID = arg.neID;
  syncState = arg.syncState;
  commState = arg.commState;
  if (arg.loginState != null) {
    loginState = arg.loginState;
  }
}

/**
 * The four mandatory integers are written untagged in fixed order, followed by loginState with
 * implicit tag number 0 when it is present. BigInteger.valueOf keeps the sign, so a default of -1
 * is encoded as negative one.
 */
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  enc.serializeInteger(BigInteger.valueOf(oneID));
  enc.serializeInteger(BigInteger.valueOf(neID));
  enc.serializeInteger(BigInteger.valueOf(syncState));
  enc.serializeInteger(BigInteger.valueOf(commState));
  if (loginState != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    enc.serializeInteger(BigInteger.valueOf(loginState.intValue()));
  }
  enc.finishedBy(seq_nr);
}

public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  // A null result leaves the field at its current value, which is -1 on a new object. intValue
  // keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE comes back wrapped.
  BigInteger bi = dec.deserializeInteger();
  if (null != bi)
  {
      oneID = bi.intValue();
  }
  BigInteger bi1 = dec.deserializeInteger();
  if (null != bi1)
  {
      neID = bi1.intValue();
  }
  BigInteger bi2 = dec.deserializeInteger();
  if (null != bi2)
  {
      syncState = bi2.intValue();
  }
  BigInteger bi3 = dec.deserializeInteger();
  if (null != bi3)
  {
      commState = bi3.intValue();
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    // loginState is set to 0 first, so if the decoder then returns null the field reads as 0
    // rather than staying null.
    loginState = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    BigInteger bi4 = dec.deserializeInteger();
    if (null != bi4)
    {
        loginState = bi4.intValue();
    }
  }
  dec.finishedBy(seq_nr);
}

/**
 * All four ints are always printed and loginState only when present. commState's line always ends
 * with a comma, even when loginState is absent.
 */
public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  for (int ii = 0; ii < indent + 2; ii++) {
    os.print(' ');
  }
  os.print("oneID = ");
  os.print(oneID);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) {
    os.print(' ');
  }
  os.print("neID = ");
  os.print(neID);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) {
    os.print(' ');
  }
  os.print("syncState = ");
  os.print(syncState);
  os.println(',');
  for (int ii = 0; ii < indent + 2; ii++) {
    os.print(' ');
  }
  os.print("commState = ");
  os.print(commState);
  os.println(',');
  if (loginState != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("loginState = ");
    os.print(loginState.toString());
    os.println();
  }
  for (int ii = 0; ii < indent; ii++) {
    os.print(' ');
  }
  os.print('}');
}

public void print(java.io.PrintStream os) {
  print(os, 0);
}

public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}

}
