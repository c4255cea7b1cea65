/*
 * Ordered list of the response entries above, kept in an untyped Vector and encoded as a
 * sequence-of whose elements are each item's own sequence, in list order. deserialize builds a
 * fresh item for each element the decoder yields, and print nests each item's dump two spaces
 * deeper.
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

public class QAsnGetIPFPMInfoRspItemLst extends Vector implements FStruct {

  public QAsnGetIPFPMInfoRspItemLst() {
  }

  /**
   * Copies only the list: the new list holds the same item objects as arg, so a change to an
   * item's arrays shows in both lists.
   */
  public QAsnGetIPFPMInfoRspItemLst(QAsnGetIPFPMInfoRspItemLst arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      this.addElement((QAsnGetIPFPMInfoRspItem)(QAsnGetIPFPMInfoRspItem)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
      ((QAsnGetIPFPMInfoRspItem)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to whatever the list already holds and does not clear it first. Reads items until
   * dec.finishedBy(seq_of_nr) returns true, so an empty sequence leaves the list unchanged.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnGetIPFPMInfoRspItem tmp = new QAsnGetIPFPMInfoRspItem();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
      // nonePrinted puts a comma and newline before every item except the first.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnGetIPFPMInfoRspItem)e.nextElement()).print(os, indent + 2);
      // Only the last item ends with a bare newline, so an empty list prints the header line and
      // then the closing brace directly.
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
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
