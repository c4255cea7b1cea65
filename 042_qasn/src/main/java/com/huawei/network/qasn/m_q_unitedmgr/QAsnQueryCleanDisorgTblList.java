/*
 * Holds QAsnQueryCleanDisorgTbl entries in a raw Vector and maps them to one SEQUENCE OF, element
 * by element in list order.
 */
package com.huawei.network.qasn.m_q_unitedmgr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * SEQUENCE OF QAsnQueryCleanDisorgTbl.
 */
public class QAsnQueryCleanDisorgTblList extends java.util.Vector implements FStruct {

public QAsnQueryCleanDisorgTblList() {
}

/**
 * Each element is rebuilt through QAsnQueryCleanDisorgTbl's copy constructor, so the new list owns
 * its own entries and their non-null name arrays.
 */
public QAsnQueryCleanDisorgTblList(QAsnQueryCleanDisorgTblList arg) {
  for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
    addElement(new QAsnQueryCleanDisorgTbl((QAsnQueryCleanDisorgTbl) e.nextElement()));
  }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
    ((QAsnQueryCleanDisorgTbl) e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  // Entries are appended after any existing ones until finishedBy reports the end of the sequence.
  // An empty sequence leaves the list unchanged.
  while (!dec.finishedBy(seq_of_nr)) {
    QAsnQueryCleanDisorgTbl tmp = new QAsnQueryCleanDisorgTbl();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  // A comma ends each element line except the last, which gets a newline instead. Two elements at
  // indent 0 print as '  {...},' and '  {...}'. An empty list prints the header followed straight
  // by '}'.
  for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    ((QAsnQueryCleanDisorgTbl) e.nextElement()).print(os, indent + 2);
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
