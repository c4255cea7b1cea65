/*
 * Stores QAsnStdAttrib entries in a Vector and encodes them as a SEQUENCE OF whose members are
 * written and read by QAsnStdAttrib itself, in list order. deserialize adds entries until
 * finishedBy reports the end of the encoded SEQUENCE OF, and print shows them one block per entry.
 */
package com.huawei.network.qasn.m_q_nmlpfm;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStdAttribList extends Vector implements FStruct
{
  public QAsnStdAttribList()
  {
  }

  /**
   * The copy holds the same entry objects as arg rather than new ones.
   */
  public QAsnStdAttribList(QAsnStdAttribList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnStdAttrib)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // The returned number is passed to finishedBy after the last entry so the SEQUENCE OF closes
    // after every entry is written.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnStdAttrib)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass creates a new QAsnStdAttrib and appends it, so decoding into a non-empty list
    // keeps earlier entries first.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnStdAttrib tmp = new QAsnStdAttrib();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((QAsnStdAttrib)e.nextElement()).print(os, indent + 2);
      // Only after the last entry is a newline printed, so the closing brace starts on its own
      // line.
      if (!e.hasMoreElements()) os.println(); 
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
