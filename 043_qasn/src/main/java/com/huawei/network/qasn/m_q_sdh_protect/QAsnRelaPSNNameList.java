/*
 * Keeps an ordered list of QAsnRelaPSNName entries and converts it to and from an encoded SEQUENCE
 * OF. Each entry encodes and decodes itself between the sequence's opening marker and its closing
 * marker. print renders the list as indented text and toString captures that rendering.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;

public class QAsnRelaPSNNameList extends java.util.Vector implements net.quarania.fstru.FStruct {

public QAsnRelaPSNNameList() {
}

public QAsnRelaPSNNameList(QAsnRelaPSNNameList arg) {
  Enumeration e = arg.elements();
  while(e.hasMoreElements()) {
    addElement((QAsnRelaPSNName) ((QAsnRelaPSNName) e.nextElement()));
  }
}

public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
  int seqOfNr = enc.serializeSequenceOf();
  Enumeration e = elements();
  while(e.hasMoreElements()) {
    ((QAsnRelaPSNName) ((QAsnRelaPSNName) e.nextElement())).serialize(enc);
  }
  enc.finishedBy(seqOfNr);
}

public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
  int seqOfNr = dec.deserializeSequenceOf();
  while(!dec.finishedBy(seqOfNr)) {
    QAsnRelaPSNName tmp = new QAsnRelaPSNName();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

public void print(java.io.PrintStream os, int indent) {
  boolean nonePrinted = true;
  // With two entries at indent 0, the output is the header line, then each entry indented two
  // spaces with a comma line between them, then a newline after the last entry and a closing brace
  // at column 0 with no newline. An empty list prints only the header and the brace.
  os.println("{ -- SEQUENCE OF --");
  Enumeration e = elements();
  while(e.hasMoreElements()) {
    if (!nonePrinted) os.println(',');
    nonePrinted = false;
    for(int ii = 0; ii < (indent + 2); ++ii) os.print(' ');
    ((QAsnRelaPSNName) ((QAsnRelaPSNName) e.nextElement())).print(os, indent + 2);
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
