/*
 * Selects which of three network element state columns take part, as an optional sequence. Each
 * field is a QAsnColumn that is absent while null. serialize and deserialize use the same field
 * order and tag numbers, print renders the present fields, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEStateTemplate implements FStruct {
public QAsnColumn syncState = null;
public QAsnColumn commState = null;
public QAsnColumn loginState = null;

public QAsnNEStateTemplate() {
}

/**
 * Builds a new QAsnColumn for each non-null column of arg, so the copy does not hold arg's column
 * instances; absent columns stay null.
 */
public QAsnNEStateTemplate(QAsnNEStateTemplate arg) {
  if (arg.syncState != null) {
    syncState = new QAsnColumn(arg.syncState);
  }
  if (arg.commState != null) {
    commState = new QAsnColumn(arg.commState);
  }
  if (arg.loginState != null) {
    loginState = new QAsnColumn(arg.loginState);
  }
}

/**
 * Writes each present column with an implicit tag numbered by its position: syncState 0, commState
 * 1, loginState 2. With only loginState set, the sequence holds a single element tagged 2.
 */
public void serialize(Encoder enc) throws FStruException {
  int seq_nr = enc.serializeSequence();
  if (syncState != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 0));
    syncState.serialize(enc);
  }
  if (commState != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 1));
    commState.serialize(enc);
  }
  if (loginState != null) {
    enc.setNextImplicit(Encoder.buildTag(2, 2));
    loginState.serialize(enc);
  }
  enc.finishedBy(seq_nr);
}

/**
 * Reads the columns in serialize's order. A column is decoded only when isNextOptional returns
 * false for its tag; otherwise the field keeps its existing value.
 */
public void deserialize(Decoder dec) throws FStruException {
  int seq_nr = dec.deserializeSequence();
  if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    syncState = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    syncState.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
    commState = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 1));
    commState.deserialize(dec);
  }
  if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
    loginState = new QAsnColumn();
    dec.setNextImplicit(Decoder.buildTag(2, 2));
    loginState.deserialize(dec);
  }
  dec.finishedBy(seq_nr);
}

/**
 * Prints each present column at indent + 2. loginState is last and ends without a comma, so when
 * it is absent the previous line keeps its comma.
 */
public void print(java.io.PrintStream os, int indent) {
  os.println("{ -- SEQUENCE --");
  if (syncState != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("syncState = ");
    syncState.print(os, indent + 2);
    os.println(',');
  }
  if (commState != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("commState = ");
    commState.print(os, indent + 2);
    os.println(',');
  }
  if (loginState != null) {
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("loginState = ");
    loginState.print(os, indent + 2);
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

/**
 * Captures print's output through a byte buffer and decodes it with the platform default charset.
 */
public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
