/*
 * Keeps an ordered run of create records in a raw Vector and encodes them as one sequence-of, each
 * element using its own serialize and deserialize. print lists the elements separated by commas
 * between two brace lines.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnPwe3CreateInfList extends Vector
  implements FStruct
{
  public QAsnSdnPwe3CreateInfList()
  {
  }

  /**
   * Adds par's element references, not copies, so both lists share the same record objects; any
   * element of another type fails the cast.
   */
  public QAsnSdnPwe3CreateInfList(QAsnSdnPwe3CreateInfList par)
  {
    Enumeration e = par.elements();
    while (e.hasMoreElements())
    {
      QAsnSdnPwe3CreateInf el = (QAsnSdnPwe3CreateInf)e.nextElement();
      addElement(el);
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      QAsnSdnPwe3CreateInf el = (QAsnSdnPwe3CreateInf)e.nextElement();
      el.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Appends decoded records after any elements already held, looping until finishedBy reports the
   * sequence-of is consumed; every element is decoded as a create record.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnSdnPwe3CreateInf tmp = new QAsnSdnPwe3CreateInf();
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
      // A comma is printed before every element except the first, and a newline after the last
      // one, so an empty list prints just the two brace lines.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ++ii)
      {
        os.print(' ');
      }
      ((QAsnSdnPwe3CreateInf)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
    {
      os.print(' ');
    }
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
