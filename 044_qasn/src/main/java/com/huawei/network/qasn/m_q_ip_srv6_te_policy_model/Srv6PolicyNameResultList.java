/*
 * Stores Srv6PolicyNameResult items in order in a Vector and encodes them as one FStru
 * sequence-of, with each element written and read by its own serialize and deserialize. Elements
 * are cast to Srv6PolicyNameResult when used, so any other object in the Vector causes a
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_ip_srv6_te_policy_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class Srv6PolicyNameResultList
  extends Vector
  implements FStruct
{
  public Srv6PolicyNameResultList()
  {
  }

  /**
   * Adds arg's element objects themselves, not copies, so a change to an element shows through
   * both lists.
   */
  public Srv6PolicyNameResultList(Srv6PolicyNameResultList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((Srv6PolicyNameResult)e.nextElement());
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      Srv6PolicyNameResult tmp = (Srv6PolicyNameResult)e.nextElement();
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports the end of the sequence-of, appending each after any
    // elements already held; an empty encoding adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      Srv6PolicyNameResult tmp = new Srv6PolicyNameResult();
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
      // A comma goes before every element but the first, and a newline after the last; with no
      // elements only the header line and the closing brace appear.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((Srv6PolicyNameResult)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
