/*
 * Keeps QAsnNeNetConfPara records in a Vector and sends them through the fstru codec as a SEQUENCE
 * OF. On encode, each record writes its own SEQUENCE in list order, and finishedBy closes the
 * outer sequence. On decode, a new record is filled and appended for each entry until the decoder
 * says the sequence has ended. print nests each record's text two spaces deeper than the list.
 */
package com.huawei.network.qasn.m_q_ip_netconf_dc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeNetConfParaLst extends java.util.Vector implements FStruct {
  // Default Constructor
  public QAsnNeNetConfParaLst() {
  }

  // Constructor
  public QAsnNeNetConfParaLst(QAsnNeNetConfParaLst arg) {
    // Records are shared, not copied, and QAsnNeNetConfPara's copy constructor is not used, so
    // changing a record through one list shows in the other.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnNeNetConfPara) ((QAsnNeNetConfPara) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr;
    seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ( (QAsnNeNetConfPara) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr;
    seq_of_nr = dec.deserializeSequenceOf();
    // A fresh record per entry leaves optional fields that are absent at null and devID at -1 when
    // its integer decodes as null.
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnNeNetConfPara tmp = new QAsnNeNetConfPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Commas separate records only; the last record is followed by a newline, then the brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ( (QAsnNeNetConfPara) e.nextElement()).print(os, indent + 2);
      if (e.hasMoreElements() == false) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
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
