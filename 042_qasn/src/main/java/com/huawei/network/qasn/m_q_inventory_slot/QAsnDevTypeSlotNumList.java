/*
 * Holds device-type slot count entries in order and encodes them as a SEQUENCE OF, delegating each
 * element to its own serialize and deserialize. print lists the entries inside a braced block,
 * each indented two spaces more than the list.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDevTypeSlotNumList extends java.util.Vector implements FStruct {

  public QAsnDevTypeSlotNumList() {
    ;
  }


  /**
   * Shallow copy: afterwards both lists refer to the same entry objects.
   */
  public QAsnDevTypeSlotNumList(QAsnDevTypeSlotNumList
    arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnDevTypeSlotNum
       ) e.nextElement());
    }
  }	


  /**
   * Elements are written in Vector index order, so the decoded list comes back in the same order.
   */
  public void serialize(Encoder enc) throws FStruException {
    
    QAsnDevTypeSlotNum 
     tmp;

    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnDevTypeSlotNum
       ) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  /**
   * The end check runs before each entry is decoded, which makes an empty list work. New entries
   * go after existing ones, so a reused list keeps its old content.
   */
  public void deserialize(Decoder dec) throws FStruException {
    
    QAsnDevTypeSlotNum 
     tmp;

    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = new QAsnDevTypeSlotNum
      ();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
   * nonePrinted suppresses the comma before the first entry. The newline after the last entry is
   * what puts the closing brace on its own line.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) { os.println(','); };
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
      ((QAsnDevTypeSlotNum
       ) e.nextElement()).print(os, indent + 2);

      if (!e.hasMoreElements()) { os.println(); }
    }

    for (int ii = 0; ii < indent; ii++) { os.print(' '); };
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
