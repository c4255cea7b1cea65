/*
 * Holds an ordered list of QAsnNEState records in an untyped Vector and encodes it as a
 * sequence-of, one element per record in list order. Every element must be a QAsnNEState, because
 * the copy constructor, serialize and print each cast their elements and throw ClassCastException
 * on anything else.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEStateList extends java.util.Vector implements FStruct {

public QAsnNEStateList() {
}

/**
 * Copies references, not records: both lists share the same QAsnNEState objects, so a change to
 * one element shows in both lists.
 */
public QAsnNEStateList(QAsnNEStateList arg) {
  QAsnNEState tmp;
  for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
    tmp = (QAsnNEState)e.nextElement();
    addElement( (QAsnNEState) tmp);
  }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
    ( (QAsnNEState) e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}

/**
 * Reads records until finishedBy reports the end of the sequence-of and appends each one to
 * whatever the list already holds. An empty encoded list adds nothing.
 */
public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  while (!dec.finishedBy(seq_of_nr)) {
    QAsnNEState tmp = new QAsnNEState();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

/**
 * Elements are separated by a comma and a newline, and only the last one is followed by a plain
 * newline. An empty list prints the header line followed directly by the closing brace.
 */
public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
    if (! (nonePrinted)) {
      os.println(',');
    }
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    ( (QAsnNEState) e.nextElement()).print(os, indent + 2);
    if (!e.hasMoreElements()) {
      os.println();
    }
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
