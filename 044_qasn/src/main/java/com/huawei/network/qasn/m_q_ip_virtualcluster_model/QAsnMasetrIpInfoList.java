/*
 * Keeps an ordered, growable list of master IP entries and encodes it as a sequence-of, in which
 * each element writes and reads itself through its own serialize and deserialize. The class
 * extends the raw Vector, so any object can be added. The copy constructor, serialize and print
 * cast each element to the entry type and throw on anything else.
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

/**([SEQUENCE OF]QAsnMasetrIpInfo)**/
public class QAsnMasetrIpInfoList extends Vector implements FStruct
{
  public QAsnMasetrIpInfoList()
  {
    super();
  }

  /**
   * Only the list is copied. Both lists then hold the same entry objects, so a change to an entry
   * through one list shows in the other.
   */
  public QAsnMasetrIpInfoList(QAsnMasetrIpInfoList arg)
  {
    super();
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
    {
      this.addElement((QAsnMasetrIpInfo) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
    {
      ((QAsnMasetrIpInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Entries are read until finishedBy reports that the sequence-of is used up. They are appended
   * after any elements the list already holds, so an empty encoding leaves the list as it was.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnMasetrIpInfo tmp = new QAsnMasetrIpInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * The separators fit any count. With two entries at indent 0 the output is: the header line, two
   * spaces and the first entry, a comma and line break, two spaces and the second entry, a line
   * break, then the closing brace. An empty list prints only the header line and the brace.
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
      ((QAsnMasetrIpInfo) e.nextElement()).print(os, indent+2);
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
