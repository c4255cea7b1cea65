/*
 * A growable list of PW OAM operation records that encodes and decodes itself as an ASN.1 SEQUENCE
 * OF, with each element encoding itself in turn. serialize writes the elements in list order.
 * deserialize appends newly decoded records to the existing contents until the decoder marks the
 * sequence finished. print and toString render the elements with a comma between them.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PW OAM Oper履历列表
 *
 */
public class QAsnPwe3OamList extends Vector implements FStruct
{

  public QAsnPwe3OamList()
  {
  }

  /**
   * Copy Constructor.
   */
  public QAsnPwe3OamList(QAsnPwe3OamList arg)
  {
    // Add the original's elements (shared, not copied)
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((QAsnPwe3Oam)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException
  {
    // This handle ties the later finishedBy call to this sequence, with each record's own nested
    // sequence opened and closed inside it.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnPwe3Oam)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The loop runs until the decoder reports this sequence consumed; the list is not cleared
    // first, so decoding into a non-empty list keeps its old entries.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnPwe3Oam tmp = new QAsnPwe3Oam();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // Puts a comma before every element but the first and a newline after the last; an empty
      // list prints only the header line and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      ((QAsnPwe3Oam)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
