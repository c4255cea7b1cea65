/*
 * Holds an ordered list of QAsnSncAvailVlan entries in a raw Vector and encodes it as one
 * sequence-of, delegating each entry's encoding to the entry. deserialize creates and reads fresh
 * entries until the decoder says the sequence-of has ended.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSncAvailVlanList extends Vector implements FStruct
{

  /**
   * The copy holds the same element objects as arg, not copies of them.
   */
  public QAsnSncAvailVlanList(QAsnSncAvailVlanList arg) {
    super();
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) {
      addElement((QAsnSncAvailVlan)((QAsnSncAvailVlan)e.nextElement()));
    }
  }

  public QAsnSncAvailVlanList() {
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    {
      Enumeration e = elements();
      while(e.hasMoreElements()) {
        ((QAsnSncAvailVlan)e.nextElement()).serialize(enc);
      }
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    {
      // Entries are appended to the current contents, so decoding into a non-empty list keeps the
      // old entries in front.
      while(!dec.finishedBy(seq_of_nr)) {
        QAsnSncAvailVlan tmp = new QAsnSncAvailVlan();
        tmp.deserialize(dec);
        addElement(tmp);
      }
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println('{'+" -- SEQUENCE OF --");    int ii;
    Enumeration e = elements();
    while(e.hasMoreElements()) {
      if(!nonePrinted) os.println(','); else nonePrinted = false;
      for(ii = 0;ii < indent + 2;ii++) os.print(' ');
      ((QAsnSncAvailVlan)e.nextElement()).print(os, indent + 2);
      // The line is ended only after the last element, so an empty list prints just the opening
      // line and the closing brace.
      if(!e.hasMoreElements()) os.println();
    }
    for(ii = 0;ii < indent;ii++) os.print(' ');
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
