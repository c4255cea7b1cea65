/*
 * Holds an ordered list of QAsnBgpMplsVpnTnlPlcyEachNE records and moves it through an Encoder, a
 * Decoder or a text dump. serialize and deserialize each place the elements between a sequence-of
 * start call and a finishedBy call that receives the number the start call returned. print hands
 * each element to that element's own print, two spaces further indented.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpMplsVpnTnlPlcyEachNEList
  extends Vector
  implements FStruct
{
  public QAsnBgpMplsVpnTnlPlcyEachNEList() {}
  
  /**
   * Copies references only, so the new list holds the same element objects as arg and a change
   * made through one list shows in the other. An element of another type fails the cast with
   * ClassCastException.
   */
  public QAsnBgpMplsVpnTnlPlcyEachNEList(QAsnBgpMplsVpnTnlPlcyEachNEList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement(((QAsnBgpMplsVpnTnlPlcyEachNE)e.nextElement()));
    }
  }
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnBgpMplsVpnTnlPlcyEachNE)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports that the sequence opened above is finished. Each
    // element is decoded into a fresh object and then appended, so entries already in the list are
    // kept and the new ones follow them.
    while (!dec.finishedBy(seq_of_nr))
    {
      QAsnBgpMplsVpnTnlPlcyEachNE tmp = new QAsnBgpMplsVpnTnlPlcyEachNE();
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
      ((QAsnBgpMplsVpnTnlPlcyEachNE)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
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
