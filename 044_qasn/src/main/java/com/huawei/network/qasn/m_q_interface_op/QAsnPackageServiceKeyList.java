/*
 * Holds an ordered list of QAsnPackageServiceKey elements and turns it into, or builds it from, a
 * SEQUENCE OF through the shared Encoder and Decoder, one element at a time in list order. print
 * renders the list as an indented text block, each element printed by its own print at two more
 * spaces. toString captures that same text in a string.
 */
package com.huawei.network.qasn.m_q_interface_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPackageServiceKeyList extends Vector implements FStruct {

  public QAsnPackageServiceKeyList() {
  }

  /**
   * Copies references only: the new list holds the same key objects as arg, so a change made to a
   * key through one list shows in the other. Any element of arg that is not a
   * QAsnPackageServiceKey throws ClassCastException.
   */
  public QAsnPackageServiceKeyList(final QAsnPackageServiceKeyList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((QAsnPackageServiceKey)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here is handed back to finishedBy after the last element, so every
    // element write must happen between these two calls.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnPackageServiceKey)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports the sequence done and appends them to any elements
    // already held. An empty sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      final QAsnPackageServiceKey tmp = new QAsnPackageServiceKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // With two elements at indent 0, the output is the header line, then each element on its own
    // line indented two spaces with a comma after all but the last, then "}". An empty list gives
    // just the header line and "}".
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      ((QAsnPackageServiceKey)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) { os.print(' '); }	
    // No newline follows the brace, so the caller adds whatever comma or line break comes next.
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
