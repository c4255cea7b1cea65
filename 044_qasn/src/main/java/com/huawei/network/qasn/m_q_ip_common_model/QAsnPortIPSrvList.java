/*
 * Keeps QAsnPortIPSrv elements in a raw Vector and encodes them as a SEQUENCE OF, calling each
 * element's serialize in list order. Decoding builds a fresh element for each entry until the
 * sequence ends. print gives an indented text form with one element per block.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortIPSrvList extends Vector implements FStruct {

  public QAsnPortIPSrvList() {
  }

  /**
   * Adds arg's element objects themselves, not copies, so both lists share them.
   */
  public QAsnPortIPSrvList(QAsnPortIPSrvList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement((QAsnPortIPSrv) ( (QAsnPortIPSrv) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ( (QAsnPortIPSrv) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end is checked before each read, so an empty sequence adds nothing, and new elements
    // follow any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnPortIPSrv tmp = new QAsnPortIPSrv();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * A comma and newline go between elements, and a bare newline follows only the last element. An
   * empty list prints just the opening line and the closing brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{" + " -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ( (QAsnPortIPSrv) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
