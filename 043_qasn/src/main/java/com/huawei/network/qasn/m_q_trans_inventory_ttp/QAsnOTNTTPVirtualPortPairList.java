/*
 * Keeps an ordered, growable list of QAsnOTNTTPVirtualPortPair items and converts it to and from
 * encoded form. serialize opens a sequence-of on the Encoder, writes each element in list order,
 * then closes it with the number the opening call returned. deserialize mirrors that: it decodes
 * pairs and appends them until the Decoder reports the sequence finished. print and toString
 * render the same content as indented text.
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

public class QAsnOTNTTPVirtualPortPairList extends Vector implements FStruct {
  public QAsnOTNTTPVirtualPortPairList() {
    super();
  }

  /**
   * Copies only the list: each element is added by reference, so the copy and arg share the same
   * pair objects, and an element of another type makes the cast throw ClassCastException.
   */
  public QAsnOTNTTPVirtualPortPairList(final QAsnOTNTTPVirtualPortPairList arg) {
    super();
    {
      for (Enumeration e = arg.elements(); e.hasMoreElements();) {
        this.addElement((QAsnOTNTTPVirtualPortPair) e.nextElement());
      }
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = elements(); e.hasMoreElements();) {
        ((QAsnOTNTTPVirtualPortPair) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_of_nr = dec.deserializeSequenceOf();
      // Decoded pairs are appended after any elements the list already holds, so decode into an
      // empty list to get exactly what was encoded.
      while (!dec.finishedBy(seq_of_nr)) {
        QAsnOTNTTPVirtualPortPair tmp =
          new QAsnOTNTTPVirtualPortPair();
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
        // A comma ends every element but the last, and a newline follows the last so the brace
        // sits on its own line; two elements at indent 0 print the header, then "  first,", then "
        // second", then "}".
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        ((QAsnOTNTTPVirtualPortPair) e.nextElement()).print(os, indent + 2);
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
