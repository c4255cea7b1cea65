/*
 * Holds NE slot-count entries as an ordered list encoded as a SEQUENCE OF, and serves as the list
 * inside the NE slot statistics response. Each element serializes, decodes and prints itself; the
 * list adds only the outer markers, separators and indentation.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeSlotNumList extends java.util.Vector implements FStruct {

  public QAsnNeSlotNumList() {
    ;
  }


  /**
   * The copy shares entry objects with arg rather than cloning them.
   */
  public QAsnNeSlotNumList(QAsnNeSlotNumList
    arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnNeSlotNum
       ) e.nextElement());
    }
  }	


  /**
   * Writes the entries in index order between the open and close of the SEQUENCE OF.
   */
  public void serialize(Encoder enc) throws FStruException {
    
    QAsnNeSlotNum 
     tmp;

    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnNeSlotNum
       ) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  /**
   * Loops until finishedBy reports the end, creating a new entry each time and appending it after
   * any existing elements.
   */
  public void deserialize(Decoder dec) throws FStruException {
    
    QAsnNeSlotNum 
     tmp;

    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = new QAsnNeSlotNum
      ();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
   * For one entry at indent 2, the output is the header, four spaces, the entry, a newline, then
   * two spaces and the brace. No comma appears because nonePrinted is still true when the only
   * entry is printed.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) { os.println(','); };
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
      ((QAsnNeSlotNum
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
