/*
 * Keeps an ordered list of QAsnQueryLmsBdMap entries and moves it to and from an encoded SEQUENCE
 * OF, letting each entry encode and decode itself. The Encoder and Decoder return a sequence
 * marker when the sequence is opened, and that marker must be passed back to finishedBy when the
 * sequence ends. print renders the list as indented text and toString captures that text.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnQueryLmsBdMapList extends java.util.Vector implements net.quarania.fstru.FStruct {

public QAsnQueryLmsBdMapList() {
}

public QAsnQueryLmsBdMapList(QAsnQueryLmsBdMapList arg) {
  // The new list holds references to the same entry objects as arg, in the same order.
  Enumeration e = arg.elements();
  while(e.hasMoreElements()) {
    addElement((QAsnQueryLmsBdMap) ((QAsnQueryLmsBdMap) e.nextElement()));
  }
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqOfNr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while(e.hasMoreElements()) {
    ((QAsnQueryLmsBdMap) ((QAsnQueryLmsBdMap) e.nextElement())).serialize(enc);
  }
  enc.finishedBy(seqOfNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqOfNr = dec.deserializeSequenceOf();
  // Reads entries until the decoder reports the marker's content used up. An empty sequence adds
  // nothing, and decoded entries are appended after any entries the list already holds.
  while(!dec.finishedBy(seqOfNr)) {
    QAsnQueryLmsBdMap tmp = new QAsnQueryLmsBdMap();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
  while(e.hasMoreElements()) {
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    ((QAsnQueryLmsBdMap) ((QAsnQueryLmsBdMap) e.nextElement())).print(os, indent + 2);
    if (!e.hasMoreElements()) os.println();
  }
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
