/*
 * Holds an ordered list of QAsnAtmPVC records and encodes it as a SEQUENCE OF through fstru,
 * writing each element in order between serializeSequenceOf and finishedBy. deserialize appends
 * decoded records until the decoder reports the end. print shows the records separated by commas,
 * and toString captures that text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAtmPVCList extends Vector implements FStruct {
  public QAsnAtmPVCList() {
  }

  public QAsnAtmPVCList(QAsnAtmPVCList arg) {
    Enumeration e = arg.elements();
    // The new list holds arg's record objects themselves, so a change to a record is seen through
    // both lists.
    while (e.hasMoreElements())
      addElement((QAsnAtmPVC)((QAsnAtmPVC)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
        (((QAsnAtmPVC)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy serves as the loop test. Decoded records are appended, so any existing elements
    // stay at the front, and an empty encoding adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnAtmPVC tmp = new QAsnAtmPVC();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      // Each element is printed two spaces deeper than the list's closing brace.
      for(int ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
      ((QAsnAtmPVC)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for(int ii = 0; ii < indent; ++ii)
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
