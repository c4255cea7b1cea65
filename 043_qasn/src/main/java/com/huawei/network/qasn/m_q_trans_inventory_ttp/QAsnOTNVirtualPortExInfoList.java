/*
 * Keeps an ordered list of QAsnOTNVirtualPortExInfo entries and converts it to and from encoded
 * form. serialize emits each entry in list order between serializeSequenceOf and a finishedBy call
 * that takes the returned number. deserialize builds entries with the no-argument constructor, so
 * each starts with -1 in both integers, and appends them until finishedBy reports the end. print
 * and toString produce nested indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNVirtualPortExInfoList extends Vector implements FStruct {
  public QAsnOTNVirtualPortExInfoList() {
    super();
  }

  /**
   * Only the list is new; each entry is the same object as in arg, so changing a field of an entry
   * shows through both lists.
   */
  public QAsnOTNVirtualPortExInfoList(final QAsnOTNVirtualPortExInfoList arg) {
    super();
    {
      for (Enumeration e = arg.elements(); e.hasMoreElements();) {
        this.addElement((QAsnOTNVirtualPortExInfo) e.nextElement());
      }
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = elements(); e.hasMoreElements();) {
        ((QAsnOTNVirtualPortExInfo) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The loop may run zero times, which leaves an empty list valid; entries are appended after
      // any existing ones.
      while (!dec.finishedBy(seq_of_nr)) {
        QAsnOTNVirtualPortExInfo tmp =
          new QAsnOTNVirtualPortExInfo();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = elements(); e.hasMoreElements(); ) {
        // A comma goes before every entry except the first, and a newline comes only after the
        // last, which keeps the closing brace on its own line.
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        ((QAsnOTNVirtualPortExInfo) e.nextElement()).print(os, indent + 2);
        if (!e.hasMoreElements()) os.println();
      }
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }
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
