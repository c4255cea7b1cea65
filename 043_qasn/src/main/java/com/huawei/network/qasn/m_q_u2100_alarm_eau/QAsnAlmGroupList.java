/*
 * Keeps an ordered list of QAsnAlmGroup elements and encodes it as a SEQUENCE OF. On encoding,
 * each group writes itself between serializeSequenceOf and finishedBy. On decoding, a new
 * QAsnAlmGroup is read per element until finishedBy reports the end, and each one is appended.
 * print nests every group two spaces deeper than the list, with commas between groups, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_u2100_alarm_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAlmGroupList
  extends Vector
  implements FStruct
{
  public QAsnAlmGroupList() {}
  
  /**
   * The new list refers to the same QAsnAlmGroup objects, so a change to a group's fields shows
   * through both lists.
   */
  public QAsnAlmGroupList(QAsnAlmGroupList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((QAsnAlmGroup)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnAlmGroup)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      // Every decoded group starts empty and receives its fields from the decoder.
      QAsnAlmGroup tmp = new QAsnAlmGroup();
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
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((QAsnAlmGroup)e.nextElement()).print(os, indent + 2);
      // A newline follows only the final group, so the closing brace starts a fresh line at the
      // list's own indent.
      if (!e.hasMoreElements())
      {
        os.println();
        
        break;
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
