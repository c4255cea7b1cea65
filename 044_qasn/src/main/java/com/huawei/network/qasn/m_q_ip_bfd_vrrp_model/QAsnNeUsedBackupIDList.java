/*
 * Gathers QAsnNeUsedBackupID records in a Vector and moves them to and from a SEQUENCE OF through
 * the Encoder and Decoder. Entries are written in list order, and on decoding each one is built
 * fresh and appended until the decoder signals the end. print lays them out one per indented line,
 * and toString wraps that output.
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

public class QAsnNeUsedBackupIDList extends Vector implements FStruct
{
  public QAsnNeUsedBackupIDList()
  {
  }  
  /**
   * Shallow copy: the new list refers to the same record objects as arg, so editing one record
   * affects both lists.
   */
  public QAsnNeUsedBackupIDList(QAsnNeUsedBackupIDList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    addElement((QAsnNeUsedBackupID)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    ((QAsnNeUsedBackupID)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoding appends without clearing, so a list reused for a second decode holds the records of
    // both inputs.
    for (; !dec.finishedBy(seq_of_nr);)
    {
      QAsnNeUsedBackupID tmp = new QAsnNeUsedBackupID();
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
      // The flag puts a comma only before the second and later entries. A single entry prints as
      // the header, one indented entry with a line break after it, then "}".
      if (!nonePrinted)
      os.println(',');
      nonePrinted= false;
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      ((QAsnNeUsedBackupID)e.nextElement()).print(os,indent+2);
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
