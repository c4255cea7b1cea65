/*
 * Keeps an ordered Vector of QAsnTypeNEIDList items and encodes them as one FStru sequence-of, in
 * vector order. deserialize builds and appends a new item each pass until the decoder reports the
 * end of the sequence-of. print lists the items inside braces, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_inventory_nm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnMultiTypeNEIDList extends Vector implements FStruct
{
	public QAsnMultiTypeNEIDList()
  {
    super();
  }

  /**
   * The new list holds the same element objects as arg rather than copies, so a change to an
   * element is seen through both lists.
   */
  public QAsnMultiTypeNEIDList(QAsnMultiTypeNEIDList arg)
  {
    super();
    for (Enumeration e = arg.elements();e.hasMoreElements();)
    {
      addElement((QAsnTypeNEIDList)((QAsnTypeNEIDList)e.nextElement()));
    }
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    QAsnTypeNEIDList cur;
    for (Enumeration e = elements();e.hasMoreElements();)
    {
      // Every element must be a QAsnTypeNEIDList, otherwise this cast throws ClassCastException.
      cur = (QAsnTypeNEIDList)e.nextElement();
      cur.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each item, so an empty sequence-of adds nothing; decoded items
    // are appended after any already in the vector.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnTypeNEIDList tmp = new QAsnTypeNEIDList();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Example at indent 0 with two items: prints "{ -- SEQUENCE OF --", each item indented by two
   * with a comma after every item except the last, then "}"; an empty list prints just the header
   * line and "}".
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements();e.hasMoreElements();)
    {
      // Writing the comma before each item except the first keeps it off the last one.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      ((QAsnTypeNEIDList)e.nextElement()).print(os,indent + 2);
      if (!e.hasMoreElements())
      {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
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
