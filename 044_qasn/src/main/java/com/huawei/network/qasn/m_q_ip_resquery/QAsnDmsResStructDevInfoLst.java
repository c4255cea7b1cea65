/*
 * Holds an ordered list of QAsnDmsResStructDevInfo records and converts it to and from an encoded
 * SEQUENCE OF. serialize opens the sequence, lets each record encode itself in list order, then
 * closes the sequence with the number it got when opening. deserialize creates a fresh record per
 * entry until finishedBy reports the end, so optional fields from one entry cannot leak into the
 * next. print nests each record's dump two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDmsResStructDevInfoLst extends java.util.Vector implements FStruct
{
  public QAsnDmsResStructDevInfoLst() 
  {
    super();
  }
  public QAsnDmsResStructDevInfoLst(QAsnDmsResStructDevInfoLst source) 
  {
    java.util.Enumeration en = source.elements();
    while (en.hasMoreElements()) 
    {
      // Adds the same record objects as source, so the two lists share records rather than holding
      // copies.
      addElement((QAsnDmsResStructDevInfo)((QAsnDmsResStructDevInfo)en.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) 
    {
      (( QAsnDmsResStructDevInfo)(( QAsnDmsResStructDevInfo)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      // A new instance is made for each entry because decoding leaves absent optional fields
      // untouched. Reusing one instance would carry over values from the previous entry.
      QAsnDmsResStructDevInfo tmp = new QAsnDmsResStructDevInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) 
    {
      // Elements are separated by a comma and a line break. The last element is followed by a
      // plain line break, and the closing brace uses the caller's indent.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      (( QAsnDmsResStructDevInfo)(( QAsnDmsResStructDevInfo)e.nextElement())).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) 
  {
    print(os,0);
  }

  @Override
  public String toString() 
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);ps.close();
    return baos.toString();
  }
}
