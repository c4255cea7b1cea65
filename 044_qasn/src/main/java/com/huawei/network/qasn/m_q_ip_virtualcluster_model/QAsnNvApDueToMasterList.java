/*
 * Keeps an ordered list of master-related entries and encodes it as a sequence-of, with each
 * element handling its own encoding and decoding. Because it extends the raw Vector, the copy
 * constructor, serialize and print cast every element to the entry type and throw on any other
 * object.
 */
package com.huawei.network.qasn.m_q_ip_virtualcluster_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**([SEQUENCE OF]QAsnNvApDueToMaster)**/
public class QAsnNvApDueToMasterList extends Vector implements FStruct
{
  public QAsnNvApDueToMasterList()
  {
    super();
  }

  /**
   * This is a shallow copy: both lists end up holding the same entry objects.
   */
  public QAsnNvApDueToMasterList(QAsnNvApDueToMasterList arg)
  {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      this.addElement((QAsnNvApDueToMaster) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
      ((QAsnNvApDueToMaster) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Entries are decoded one by one until finishedBy reports the end of the sequence-of. Each is
   * appended after any elements the list already holds.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnNvApDueToMaster tmp = new QAsnNvApDueToMaster();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * A comma line is printed before every entry except the first, and one line break follows the
   * last entry. An empty list prints only the header line and the closing brace at indent.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }
      ((QAsnNvApDueToMaster) e.nextElement()).print(os, indent+2);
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
