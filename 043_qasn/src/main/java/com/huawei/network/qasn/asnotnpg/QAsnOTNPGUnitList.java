/*
 * A growable list of PG units that encodes itself as a sequence-of, with each element writing its
 * own sequence. Elements are read back one at a time until the decoder reports that the
 * sequence-of is finished. print lists them separated by commas. Every element is cast to
 * QAsnOTNPGUnit, so any other element type in the list throws ClassCastException.
 */
package com.huawei.network.qasn.asnotnpg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPGUnitList extends Vector implements FStruct
{

  public QAsnOTNPGUnitList()
  {
  }

  /**
   * The new list holds the same QAsnOTNPGUnit objects as arg, not copies, so changing an element
   * is visible through both lists.
   */
  public QAsnOTNPGUnitList(QAsnOTNPGUnitList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    { addElement((QAsnOTNPGUnit)e.nextElement()); }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      ((QAsnOTNPGUnit)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy returns true once the sequence-of has no more elements. An empty encoded
    // list therefore adds nothing and leaves existing elements in place.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnOTNPGUnit tmp = new QAsnOTNPGUnit();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    // An empty list prints just the header line and the closing brace. Otherwise the elements are
    // separated by ",\n" and a newline follows the last one.
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      if (!nonePrinted)
      { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++)
      { os.print(' '); }
      ((QAsnOTNPGUnit)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
      { os.println(); }
    }
    for (int ii = 0; ii < indent; ii++)
    { os.print(' '); }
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
    return(baos.toString());
  }
}
