/*
 * Keeps an ordered list of QAsnNeighborInfo records and encodes, decodes and prints them as one
 * sequence-of, passing each element to that element's own methods. It extends the raw Vector, so
 * element order is insertion order. Each element is cast to QAsnNeighborInfo when used, and an
 * element of any other type causes a ClassCastException.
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

public class QAsnNeighborInfoList extends Vector implements FStruct
{

public QAsnNeighborInfoList() {
}

/**
 * The same element objects are added as in arg, so both lists share their QAsnNeighborInfo
 * records.
 */
public QAsnNeighborInfoList(QAsnNeighborInfoList arg) {
  for ( Enumeration e = arg.elements() ; e.hasMoreElements(); ) {
    addElement((QAsnNeighborInfo)e.nextElement());
  }
}

public void serialize(Encoder enc) throws FStruException {
  int seq_of_nr = enc.serializeSequenceOf();
  for ( Enumeration e = elements() ; e.hasMoreElements(); ) {
    ((QAsnNeighborInfo)e.nextElement()).serialize(enc);
  }
  enc.finishedBy(seq_of_nr);
}

public void deserialize(Decoder dec) throws FStruException {
  int seq_of_nr = dec.deserializeSequenceOf();
  // On the decoder, finishedBy serves as the loop test, and elements are read until it reports
  // that the sequence-of has ended. An empty encoded list therefore adds nothing.
  while (!dec.finishedBy(seq_of_nr))
  {
    QAsnNeighborInfo tmp = new QAsnNeighborInfo();
    tmp.deserialize(dec);
    addElement(tmp);
  }
}

/**
 * Elements are separated by a comma and a newline, and only the last one gets a plain newline. An
 * empty list prints just the header line and the closing brace.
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
    ((QAsnNeighborInfo)e.nextElement()).print(os, indent + 2);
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
