/*
 * Holds an ordered, growable list of OSPF CTP records and encodes it as a sequence-of, with each
 * element handling its own encoding. print and toString render the elements comma-separated inside
 * braces.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOspfCtpList
  extends Vector
  implements FStruct
{
  public QAsnOspfCtpList() {}
  
  /**
   * Adds the same element objects, so a change to an element shows through both lists.
   */
  public QAsnOspfCtpList(QAsnOspfCtpList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnOspfCtp)(QAsnOspfCtp)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnOspfCtp)(QAsnOspfCtp)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports the sequence end, appending to any existing
    // contents.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnOspfCtp tmp = new QAsnOspfCtp();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    // A comma goes before every element except the first; a newline follows only the last.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnOspfCtp)(QAsnOspfCtp)e.nextElement()).print(os, indent + 2);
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
