/*
 * Keeps an ordered, growable list of path records and encodes it as a sequence-of, one element
 * after another, with a matching decode loop and a text dump. It extends the raw Vector, so any
 * object can be added, yet the copy constructor, serialize and print cast each element to
 * QAsnPvModelIpPath and throw ClassCastException on anything else.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPvModelIpPathList
  extends Vector
  implements FStruct
{
  public QAsnPvModelIpPathList() {}
  
  /**
   * Copies element references, not the records, so both lists share the same QAsnPvModelIpPath
   * objects.
   */
  public QAsnPvModelIpPathList(QAsnPvModelIpPathList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnPvModelIpPath)(QAsnPvModelIpPath)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnPvModelIpPath)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test, and each pass decodes one record and appends it after any
    // elements already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnPvModelIpPath tmp = new QAsnPvModelIpPath();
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
      // A comma goes before every element but the first and a newline after the last; an empty
      // list prints only the header line and the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnPvModelIpPath)e.nextElement()).print(os, indent + 2);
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
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
