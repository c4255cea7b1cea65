/*
 * Keeps QAsnMCSPInfo records as an ordered Vector that serializes as a SEQUENCE OF and prints as
 * indented text. serialize emits each record in list order inside one sequence. deserialize
 * creates and decodes fresh records until the decoder reports the end.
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

public class QAsnMCSPInfoList extends Vector implements FStruct
{
  public QAsnMCSPInfoList()
  {
  }  
  /**
   * Only references are copied, so both lists point at the same QAsnMCSPInfo objects; an element
   * of another type raises ClassCastException.
   */
  public QAsnMCSPInfoList(QAsnMCSPInfoList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    addElement((QAsnMCSPInfo)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnMCSPInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // New records are added after any existing ones, so calling this on a filled list keeps the
    // old entries too.
    for (; !dec.finishedBy(seq_of_nr);)
    {
      QAsnMCSPInfo tmp = new QAsnMCSPInfo();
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
      // With three records the first is printed with no comma before it, and each later one starts
      // a new line after a comma; only the last is followed by a line break before the closing
      // brace.
      if (!nonePrinted)
      os.println(',');
      nonePrinted= false;
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      ((QAsnMCSPInfo)e.nextElement()).print(os,indent+2);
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
