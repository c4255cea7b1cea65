/*
 * Holds a list of AsnMWSDNError elements and moves it through an FStruct Encoder or Decoder as a
 * SEQUENCE OF. Elements are written in list order and read back until the decoder reports that the
 * sequence is finished. print renders the list as indented text, and toString captures that text
 * in memory.
 */
package com.huawei.nglct.webtrans.nce.epla.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNErrorList extends Vector
    implements FStruct {

  public AsnMWSDNErrorList() {
  }

  /**
   * Adds the same element objects as arg rather than copies, so a change to an element shows in
   * both lists; an element of any other type in arg throws ClassCastException.
   */
  public AsnMWSDNErrorList (AsnMWSDNErrorList arg) {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((AsnMWSDNError) e.nextElement());
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnMWSDNError) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // New elements are appended after any already in the list, so deserializing into a non-empty
    // list keeps the old elements in front.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnMWSDNError tmp = new AsnMWSDNError();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((AsnMWSDNError) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
