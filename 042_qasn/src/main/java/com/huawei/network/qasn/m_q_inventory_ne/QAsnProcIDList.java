/*
 * Holds an ordered list of QAsnProcID entries and encodes it as one fstru SEQUENCE OF block, with
 * each entry writing or reading itself between the opening call and finishedBy. print and toString
 * render it as indented text.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** Process Id List .
*/
public class QAsnProcIDList extends Vector implements FStruct
{

  public QAsnProcIDList() {}
  public QAsnProcIDList(QAsnProcIDList arg)
  {
    // Copies references only; because QAsnProcID fields are public and mutable, changing an entry
    // changes it in both lists.
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      addElement((QAsnProcID) e.nextElement());
     }
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnProcID) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes one QAsnProcID, so the number of entries comes from the encoded block, not
    // from any stored size.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnProcID tmp = new QAsnProcID();
      tmp.deserialize(dec);
      addElement(tmp);
     }
   }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((QAsnProcID) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
         os.println();
     }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
   }

   public void print(PrintStream os)
   {
    print(os, 0);
   }

  public String toString()
  {
    // Closing the PrintStream flushes it into the buffer before the bytes are turned into a String
    // with the platform charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
   }
 }
