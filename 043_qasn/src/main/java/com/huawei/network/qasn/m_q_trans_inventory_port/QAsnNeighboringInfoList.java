/*
 * Keeps an ordered list of QAsnNeighboringInfo records and encodes, decodes and prints them as one
 * sequence-of, passing each element to that element's own methods. It extends the raw Vector, so
 * order is insertion order. Each element is cast to QAsnNeighboringInfo when used, and an element
 * of any other type causes a ClassCastException.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeighboringInfoList extends Vector implements FStruct
{

public QAsnNeighboringInfoList() {
}

/**
 * The same element objects are added as in arg, so both lists share their records.
 */
public QAsnNeighboringInfoList(QAsnNeighboringInfoList arg) {
  for ( Enumeration e = arg.elements() ; e.hasMoreElements(); ) {
    addElement((QAsnNeighboringInfo)e.nextElement());
  }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  for ( Enumeration e = elements() ; e.hasMoreElements(); ) {
    ((QAsnNeighboringInfo)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  // On the decoder, finishedBy serves as the loop test, and elements are read until it reports
  // that the sequence-of has ended. An empty encoded list adds nothing.
  while (!dec.finishedBy(seq_of_nr))
  {
    QAsnNeighboringInfo tmp = new QAsnNeighboringInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

/**
 * Elements are separated by a comma and a newline, and only the last one gets a plain newline. An
 * empty list prints only the header and the closing brace.
 */
public void print(PrintStream os, int indent) {
  boolean nonePrinted = true;
  os.println("{ -- SEQUENCE OF --");
  for ( Enumeration e = elements() ; e.hasMoreElements() ; ) {
    if (!nonePrinted) {
      os.println(',');
    }
    nonePrinted = false;
    for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    ((QAsnNeighboringInfo)e.nextElement()).print(os, indent + 2);
    if (!e.hasMoreElements()) {
      os.println();
    }
  }
  for (int ii = 0; ii < indent; ii++) { os.print(' '); }
  os.print('}');
}

public void print(PrintStream os) {
  print(os, 0);
}

public String toString()
{
  ByteArrayOutputStream baos = new ByteArrayOutputStream();
  PrintStream ps = new PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
}
}
