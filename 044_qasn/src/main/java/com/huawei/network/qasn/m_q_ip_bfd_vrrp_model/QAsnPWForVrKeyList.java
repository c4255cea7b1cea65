/*
 * Holds an ordered list of QAsnPWForVrKey entries and turns it into a SEQUENCE OF for the Encoder,
 * or rebuilds it from the Decoder. The encoder gets each key in list order, and decoding appends
 * freshly built keys until the sequence ends. print writes the keys as indented text, and toString
 * returns that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWForVrKeyList extends Vector implements FStruct
{
  public QAsnPWForVrKeyList()
  {
  }  
  /**
   * Only the key references are copied, so both lists hold the same objects; an element of another
   * type throws ClassCastException.
   */
  public QAsnPWForVrKeyList(QAsnPWForVrKeyList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    addElement((QAsnPWForVrKey)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnPWForVrKey)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each decoded key is appended after the current contents; the loop ends when finishedBy
    // reports the sequence consumed.
    for (; !dec.finishedBy(seq_of_nr);)
    {
      QAsnPWForVrKey tmp = new QAsnPWForVrKey();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  public void print(PrintStream os,int indent)
  {
    boolean nonePrinted = true;
    // print tag and "{"
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      // Commas appear only between keys. For keys A and B at indent 4, the output has the header,
      // A and B each after six spaces with a comma after A, then four spaces and "}".
      if (!nonePrinted)
      os.println(',');
      nonePrinted= false;
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      ((QAsnPWForVrKey)e.nextElement()).print(os,indent+2);
      // print an empty line if next is not present
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0;ii<indent;ii++)  os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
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
