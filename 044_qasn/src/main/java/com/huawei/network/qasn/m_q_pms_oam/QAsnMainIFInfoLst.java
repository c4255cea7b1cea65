/*
 * Holds an ordered list of QAsnMainIFInfo records and encodes it as a SEQUENCE OF, each record
 * written by its own serialize in list order and read back by its own deserialize. print nests
 * each record's block inside an indented list block, and toString returns that text.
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

public class QAsnMainIFInfoLst extends Vector implements FStruct {

  public QAsnMainIFInfoLst () {
    super();
  }

  /**
   * Shares arg's QAsnMainIFInfo objects instead of copying them, so edits to a record through
   * either list affect both.
   */
  public QAsnMainIFInfoLst (QAsnMainIFInfoLst arg) {
    super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnMainIFInfo) e.nextElement());
		}
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((QAsnMainIFInfo) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Decodes records until the decoder reports the sequence finished, appending each after any
    // records already held.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnMainIFInfo  tmp = new QAsnMainIFInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      // Separators come before every element except the first, so a list of three prints exactly
      // two commas.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (int ii = 0; ii < (indent + 2); ii++) {
        os.print(' ');
      }
      ((QAsnMainIFInfo) e.nextElement()).print(os,(indent + 2));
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
} // end class QAsnMainIFInfoLst
