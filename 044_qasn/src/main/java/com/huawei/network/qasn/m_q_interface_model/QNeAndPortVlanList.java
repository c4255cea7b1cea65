/*
 * Holds an ordered list of QNeAndPortVlan items on top of Vector and encodes it as a sequence-of,
 * with each item writing and reading its own encoding in list order. print and toString give an
 * indented text form.
 */
package com.huawei.network.qasn.m_q_interface_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QNeAndPortVlanList extends Vector
  implements FStruct
{
  public QNeAndPortVlanList()
  {
  }

  public QNeAndPortVlanList(QNeAndPortVlanList arg) {
    Enumeration e = arg.elements();
    // Copies references only, so both lists hold the same item objects; a non-QNeAndPortVlan
    // element throws ClassCastException.
    while (e.hasMoreElements())
      addElement((QNeAndPortVlan)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      QNeAndPortVlan t = (QNeAndPortVlan)e.nextElement();
      t.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // finishedBy is checked before each item, so an empty sequence-of adds nothing. Decoded items
    // are appended to any items already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      QNeAndPortVlan tmp = new QNeAndPortVlan();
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
      // The comma is printed before every item but the first, and the final newline comes only
      // after the last item, so no trailing comma appears.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      int indent_comma = indent + 2;
      for (int i = 0; i < indent_comma; i++) os.print(' ');
      ((QNeAndPortVlan)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
