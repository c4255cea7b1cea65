/*
 * Keeps an ordered, growable list of board records and encodes it as a SEQUENCE OF, with each
 * element written by its own serialize call between the list's open and close markers. Decoding
 * creates new records until the decoder reports the end of the list. print nests each record's
 * text two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_inventory_slot;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBoardRecordList extends java.util.Vector implements FStruct {

  public QAsnBoardRecordList() {
    ;
  }


  /**
   * Copies references only: the new list holds the same record objects as arg, so a change to a
   * record shows through both lists. Any element that is not a board record fails the cast.
   */
  public QAsnBoardRecordList(QAsnBoardRecordList
    arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnBoardRecord
       ) e.nextElement());
    }
  }	


  /**
   * Each element is cast to a board record before it is written, in Vector index order, so
   * decoding returns them in the same order.
   */
  public void serialize(Encoder enc) throws FStruException {
    
    QAsnBoardRecord 
     tmp;

    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      tmp = (QAsnBoardRecord
       ) e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }


  /**
   * finishedBy is checked before each element, so an empty encoded list adds nothing. Decoded
   * records are appended after any elements already present.
   */
  public void deserialize(Decoder dec) throws FStruException {
    
    QAsnBoardRecord 
     tmp;

    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = new QAsnBoardRecord
      ();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  /**
   * With two records at indent 0, the output is the header line, then two spaces and the first
   * record, then a comma and newline, then two spaces and the second record, then a newline and
   * the closing brace. With no elements, only the header and the brace appear.
   */
  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) { os.println(','); };
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); };
      ((QAsnBoardRecord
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
