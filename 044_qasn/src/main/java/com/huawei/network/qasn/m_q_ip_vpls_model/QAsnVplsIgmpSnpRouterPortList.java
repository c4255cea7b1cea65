/*
 * Keeps an ordered list of router port entries on top of Vector and encodes it as a SEQUENCE OF,
 * with each element encoding and decoding itself in list order. print and toString render the list
 * as indented text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsIgmpSnpRouterPortList
extends Vector
implements FStruct
{

  public QAsnVplsIgmpSnpRouterPortList()
  {
    // nothing
  }

  /**
   * The new list holds arg's element objects, not copies, so both lists see changes made to any
   * shared element.
   */
  public QAsnVplsIgmpSnpRouterPortList(QAsnVplsIgmpSnpRouterPortList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      addElement((QAsnVplsIgmpSnpRouterPort) e.nextElement());
    }
  }

  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnVplsIgmpSnpRouterPort) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);

  }

  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are read until finishedBy says the SEQUENCE OF is used up; decoded entries are
    // appended after whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnVplsIgmpSnpRouterPort tmp = new QAsnVplsIgmpSnpRouterPort();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      // Commas go between elements only, with a newline after the last one; an empty list shows
      // just the header and the closing brace at indent.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      ((QAsnVplsIgmpSnpRouterPort) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
      {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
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
