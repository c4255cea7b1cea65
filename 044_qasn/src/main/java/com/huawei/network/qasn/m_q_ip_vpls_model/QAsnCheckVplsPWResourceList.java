/*
 * A Vector of QAsnCheckVplsPWResource elements that is encoded as a sequence-of. serialize writes
 * each element in index order inside one container. deserialize reads elements until the decoder
 * reports that the container is finished. Because the Vector is raw, every element must be a
 * QAsnCheckVplsPWResource, or the casts throw ClassCastException.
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

public class QAsnCheckVplsPWResourceList
  extends Vector
  implements FStruct
{
  public QAsnCheckVplsPWResourceList() {}
  
  /**
   * Only the list is new; each element object is shared with arg, so editing an element affects
   * both lists.
   */
  public QAsnCheckVplsPWResourceList(QAsnCheckVplsPWResourceList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnCheckVplsPWResource)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnCheckVplsPWResource)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to the existing contents, so decoding into a reused list keeps
    // its earlier entries.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnCheckVplsPWResource tmp = new QAsnCheckVplsPWResource();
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
      // A comma goes before every element except the first, and a newline follows the last one. An
      // empty list prints "{ -- SEQUENCE OF --" and then "}" at the caller's indent.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnCheckVplsPWResource)e.nextElement()).print(os, indent + 2);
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
