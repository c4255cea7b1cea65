/*
 * Keeps an ordered, growable list of QAsnIPFPMTlpIdUsedItem values and carries it through the
 * Encoder and Decoder as a SEQUENCE OF, with each element encoded by its own serialize and decoded
 * by its own deserialize in list order. print renders the list as an indented text block, and
 * toString captures that block as a string.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIPFPMTlpIdUsedItemLst extends Vector implements FStruct {

  public QAsnIPFPMTlpIdUsedItemLst () {
    super();
  }

  /**
   * Copies the list, not its elements: each item of arg is added by reference, so both lists share
   * the same item objects. An element of arg that is not a QAsnIPFPMTlpIdUsedItem makes the cast
   * throw ClassCastException.
   */
  public QAsnIPFPMTlpIdUsedItemLst (QAsnIPFPMTlpIdUsedItemLst arg) {
    super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnIPFPMTlpIdUsedItem) e.nextElement());
		}
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnIPFPMTlpIdUsedItem) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads one item per pass until the decoder reports that the sequence opened above is done, so
    // an empty sequence adds nothing. Decoded items are appended after any elements the list
    // already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnIPFPMTlpIdUsedItem  tmp = new QAsnIPFPMTlpIdUsedItem();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ((QAsnIPFPMTlpIdUsedItem) e.nextElement()).print(os,(indent + 2));
      if (!e.hasMoreElements()) {
        os.println();
      }
    }

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print (ps);
    ps.close();
    return baos.toString();
  }
} // end class QAsnIPFPMTlpIdUsedItemLst
