/*
 * Ordered Vector of QAsnShelfInfo records that encodes as a sequence-of, with each record encoding
 * itself. Decoding builds a fresh record for each element until the decoder reports the end. print
 * nests each record's print at indent+2 and joins the records with commas.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnShelfInfoList extends Vector implements FStruct {
  public QAsnShelfInfoList () {
  }

  /**
   * Shallow copy: the new list holds the same QAsnShelfInfo objects as arg, so a change to a
   * record through either list shows in both.
   */
  public QAsnShelfInfoList (QAsnShelfInfoList arg) {
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) addElement ((QAsnShelfInfo) e.nextElement ());
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      ((QAsnShelfInfo) e.nextElement ()).serialize (enc);
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // Decoded records are appended after any existing entries. A new QAsnShelfInfo is built per
    // element, so decoded records never share fields with each other.
    while (!dec.finishedBy (seq_of_nr)) {
      QAsnShelfInfo tmp = new QAsnShelfInfo ();
      tmp.deserialize (dec);
      addElement (tmp);
    }
  }

  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      if (!nonePrinted)
        os.println   (',');
      nonePrinted = false;
      // These spaces indent only a record's first line. The record indents its own fields at
      // indent+4 and its closing brace at indent+2.
      for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
      ((QAsnShelfInfo) e.nextElement ()).print (os, indent + 2);
      if (e.hasMoreElements ()) continue;
      os.println (); // End of SEQUENCE OF
    }
    for (int ii = 0; ii < indent; ii++) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
