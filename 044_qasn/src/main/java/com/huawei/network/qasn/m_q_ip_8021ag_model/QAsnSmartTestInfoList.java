/*
 * Holds an ordered list of QAsnSmartTestInfo items and encodes, decodes and prints them as one
 * SEQUENCE OF through the fstru Encoder and Decoder, handing each item to its own serialize,
 * deserialize or print.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSmartTestInfoList extends Vector implements FStruct
{
  public QAsnSmartTestInfoList() {}
  /**
   * Shares the element objects of arg instead of copying them, so a change to an item through
   * either list shows in both; an element of another type in arg makes the cast throw.
   */
  public QAsnSmartTestInfoList(QAsnSmartTestInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnSmartTestInfo) e.nextElement());
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSmartTestInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Appends to whatever the list already holds, so call it on an empty list to get only the
    // decoded items.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSmartTestInfo tmp = new QAsnSmartTestInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnSmartTestInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    // An empty list prints as the header line followed directly by the closing brace at the given
    // indent.
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) { print(os, 0); }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
