/*
 * Keeps QAsnTnlTrailSection elements in a raw Vector and encodes, decodes and prints them in
 * element order as a sequence-of. Each pass over the elements casts them, so an object of another
 * type added through Vector methods raises ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTnlTrailSectionList extends Vector implements FStruct
{
  public QAsnTnlTrailSectionList()
  {
  }

  /**
   * Adds the source's element references, so both lists share the same QAsnTnlTrailSection
   * objects.
   */
  public QAsnTnlTrailSectionList(QAsnTnlTrailSectionList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnTnlTrailSection)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnTnlTrailSection)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decodes one element per pass until finishedBy reports that the sequence-of is closed,
    // appending each to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnTnlTrailSection tmp = new QAsnTnlTrailSection();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Commas go only between elements. For two elements at indent 0, the first ends its line
      // with a comma and the second with a plain newline before the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2;) { os.print(' '); ii++; }
      ((QAsnTnlTrailSection)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent;) { os.print(' '); ii++; }
    os.print('}');
  }

  public void print(PrintStream os)
  {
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
