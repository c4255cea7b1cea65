/*
 * Holds an ordered list of QAsnSmartTestTotalData records and encodes, decodes and prints them as
 * one SEQUENCE OF, each record doing its own field work.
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

public class QAsnSmartTestTotalDataList extends Vector implements FStruct
{
  public QAsnSmartTestTotalDataList() {}
  /**
   * The new list refers to the same record objects as arg, so editing a record through one list
   * changes it in the other.
   */
  public QAsnSmartTestTotalDataList(QAsnSmartTestTotalDataList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnSmartTestTotalData) e.nextElement());
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnSmartTestTotalData)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    // The number from deserializeSequenceOf is passed to finishedBy each round, and records are
    // read until that sequence ends; decoded records go after any already held.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnSmartTestTotalData tmp = new QAsnSmartTestTotalData();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    int ii;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    // With indent 0 and two records this prints the header, then two spaces and the first record
    // with a comma, then two spaces and the second record, a newline and the closing brace.
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnSmartTestTotalData)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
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
