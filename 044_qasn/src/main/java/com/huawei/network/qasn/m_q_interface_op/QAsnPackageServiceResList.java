/*
 * Holds an ordered list of QAsnPackageServiceRes records and encodes or decodes it as a SEQUENCE
 * OF, each record handling its own fields in turn. print and toString give the same indented text
 * form, with each record nested two spaces deeper.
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

public class QAsnPackageServiceResList extends Vector
  implements FStruct {

  public QAsnPackageServiceResList() {
  }

  /**
   * Shares record objects with arg rather than copying them, so editing a record through either
   * list affects both. A non-QAsnPackageServiceRes element throws ClassCastException.
   */
  public QAsnPackageServiceResList(final QAsnPackageServiceResList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((QAsnPackageServiceRes)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException  {
    // The number from serializeSequenceOf must go back to finishedBy after the last record is
    // written.
    final int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnPackageServiceRes)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      // A fresh record is needed for each entry because addElement stores the reference. Reusing
      // one object would make every entry the same record.
      final QAsnPackageServiceRes tmp = new QAsnPackageServiceRes();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    // Records are separated by a comma and a newline, and only the last is followed by a bare
    // newline. An empty list prints the header directly followed by "}".
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) { os.print(' '); }	
      ((QAsnPackageServiceRes)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii=0; ii<indent; ii++) { os.print(' '); }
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
