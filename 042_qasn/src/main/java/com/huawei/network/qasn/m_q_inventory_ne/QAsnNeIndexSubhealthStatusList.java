/*
 * Holds an ordered list of QAsnNeIndexSubhealthStatusInfo entries and moves it through the fstru
 * Encoder and Decoder as one SEQUENCE OF block, with each element writing or reading itself
 * between the opening call and finishedBy. print renders the same list as indented text, and
 * toString captures that text in memory.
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

/** NEIndex Health Sub Status List.
 */
public class QAsnNeIndexSubhealthStatusList extends Vector implements FStruct
{

  public QAsnNeIndexSubhealthStatusList() {}
  public QAsnNeIndexSubhealthStatusList(QAsnNeIndexSubhealthStatusList arg)
  {
    // Copies element references, so the new list shares its entries with arg; an element of
    // another type fails the cast with ClassCastException.
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      addElement((QAsnNeIndexSubhealthStatusInfo) e.nextElement());
     }
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
      ((QAsnNeIndexSubhealthStatusInfo) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads entries until the decoder reports that the block opened above is finished, appending
    // them to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnNeIndexSubhealthStatusInfo tmp = new QAsnNeIndexSubhealthStatusInfo();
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
      ((QAsnNeIndexSubhealthStatusInfo) e.nextElement()).print(os, indent + 2);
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
   }
 }
