/*
 * A Vector of QAsnAllocPwLabelReqInfo elements that is encoded as a sequence-of. serialize writes
 * each element in index order inside one container. deserialize keeps reading elements until the
 * decoder reports that the container is finished. Because the Vector is raw, every element must be
 * a QAsnAllocPwLabelReqInfo, or the casts throw ClassCastException.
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

public class QAsnAllocPwLabelReqInfoList
  extends Vector
  implements FStruct
{
  public QAsnAllocPwLabelReqInfoList() {}
  
  /**
   * The new list holds the same element objects as arg, so changing a field on one element shows
   * in both lists.
   */
  public QAsnAllocPwLabelReqInfoList(QAsnAllocPwLabelReqInfoList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnAllocPwLabelReqInfo)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnAllocPwLabelReqInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to whatever the list already holds, so call this on an empty
    // list to get only the decoded elements.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnAllocPwLabelReqInfo tmp = new QAsnAllocPwLabelReqInfo();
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
      // A comma goes before every element except the first. With two elements at indent 0, the
      // lines read "{ -- SEQUENCE OF --", "  {...},", "  {...}", "}". An empty list prints only
      // the header line and "}".
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnAllocPwLabelReqInfo)e.nextElement()).print(os, indent + 2);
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
