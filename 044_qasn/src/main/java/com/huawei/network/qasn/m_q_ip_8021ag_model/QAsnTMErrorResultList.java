/*
 * Holds an ordered list of QAsnTMErrorResult entries and encodes, decodes and prints them as one
 * SEQUENCE OF, passing each entry to its own methods.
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

public class QAsnTMErrorResultList extends Vector implements FStruct
{
  public QAsnTMErrorResultList() {}
  /**
   * Shares the entry objects of arg rather than copying them; an element that is not a
   * QAsnTMErrorResult makes the cast throw.
   */
  public QAsnTMErrorResultList(QAsnTMErrorResultList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnTMErrorResult) e.nextElement());
    }
  }
  public void serialize(Encoder enc) throws FStruException
  {
    // The sequence number returned here must be the one handed to finishedBy, which closes the
    // sequence after all entries are written.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTMErrorResult)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads entries until the decoder reports the end of the sequence, appending them after any
    // entries already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTMErrorResult tmp = new QAsnTMErrorResult();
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
      // A comma goes before every entry but the first, and a newline follows only the last one.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      ((QAsnTMErrorResult)e.nextElement()).print(os, indent+2);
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
