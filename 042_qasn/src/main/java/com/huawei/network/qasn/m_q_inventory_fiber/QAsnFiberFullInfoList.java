/*
 * Keeps an ordered, growable list of full fiber records on top of Vector and encodes it as a
 * sequence-of, with each item written by the record's own serialize. serialize and print cast
 * every element to QAsnFiberFullInfo, so an element of any other type throws ClassCastException.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFiberFullInfoList extends Vector implements FStruct {
  public QAsnFiberFullInfoList() {
  }

  /**
   * Adds arg's element references rather than copies, so both lists share the same record objects.
   */
  public QAsnFiberFullInfoList(QAsnFiberFullInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnFiberFullInfo)( (QAsnFiberFullInfo) e.nextElement()) );
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnFiberFullInfo) e.nextElement()) .serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * finishedBy serves as the loop test, and one record is read per pass until the sequence-of
   * ends. Records are appended, so decoding into a non-empty list keeps its old elements.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnFiberFullInfo tmp = new QAsnFiberFullInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Commas go between elements, and a newline follows the last one. An empty list prints the
   * opening line and then the closing brace directly.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ( (QAsnFiberFullInfo) e.nextElement()) .print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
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
