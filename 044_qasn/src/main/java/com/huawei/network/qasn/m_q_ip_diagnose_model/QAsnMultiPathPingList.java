/*
 * A growable list of path ping records that encodes as one sequence-of element and decodes by
 * reading records until the decoder reports the end of that sequence. Storage comes from the raw
 * Vector, so elements are cast to QAsnMultiPathPing when encoding or printing, and an element of
 * any other type fails there with ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiPathPingList extends Vector implements FStruct
{
  public QAsnMultiPathPingList() {}
  /**
   * Copies element references only, so both lists share the same record objects.
   */
  public QAsnMultiPathPingList(QAsnMultiPathPingList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnMultiPathPing) e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnMultiPathPing) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each record, so an empty sequence adds nothing; decoded records
    // are appended after any already in the list.
    while (! dec.finishedBy(seq_of_nr)) {
      QAsnMultiPathPing tmp = new QAsnMultiPathPing();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os, int indent)
  {
    // nonePrinted puts a comma before every element except the first, and a newline follows the
    // last one; an empty list prints only the header line and the closing brace.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnMultiPathPing) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os)
  {
   print(os, 0);
  }
  public String toString() {
   ByteArrayOutputStream baos = new ByteArrayOutputStream();
   java.io.PrintStream ps = new java.io.PrintStream(baos);
   print(ps);
   ps.close();
   return baos.toString();
  }
}
