/*
 * Keeps QAsnDCNInfo records in a Vector and encodes them as a sequence-of, writing and reading
 * each element through QAsnDCNInfo's own serialize and deserialize. print wraps each element's
 * dump in braces, with commas between elements.
 */
package com.huawei.network.qasn.m_q_inventory_one;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDCNInfoList extends Vector implements FStruct {

  public QAsnDCNInfoList () {}

  /**
   * Adds the same QAsnDCNInfo objects the source holds, not copies, so edits to an element show in
   * both lists; an element that is not a QAsnDCNInfo fails the cast.
   */
  public QAsnDCNInfoList (QAsnDCNInfoList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((QAsnDCNInfo)e.nextElement());
    }
  }

  public void serialize (Encoder enc)
    throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((QAsnDCNInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends to any elements already held, reading one QAsnDCNInfo at a time until finishedBy
   * reports that the sequence-of is done; an empty sequence adds nothing.
   */
  public void deserialize (Decoder dec)
    throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      QAsnDCNInfo tmp = new QAsnDCNInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print (PrintStream arg_os, int indent) {
    boolean nonePrinted = true;

    arg_os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      // A comma goes before every element except the first, and a newline only after the last, so
      // an empty list prints the header line and then the closing brace.
      if (!nonePrinted) {
        arg_os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < (indent + 2); ii++) {
        arg_os.print(' ');
      }

      ((QAsnDCNInfo)e.nextElement()).print(arg_os, indent + 2);

      if (!e.hasMoreElements()) {
        arg_os.println();
      }
    }

    for (int ii = 0; ii < indent; ii++) {
      arg_os.print(' ');
    }
    arg_os.print('}');
  }


  public void print (PrintStream arg_os) {
    print(arg_os, 0);
  }


  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return(baos.toString());
  }
}
