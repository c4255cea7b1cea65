/*
 * Holds a list of AsnEthPortInfo elements and writes it through an FStruct Encoder as a SEQUENCE
 * OF, with each element serializing itself in list order. deserialize reads elements until the
 * Decoder says the sequence opened at its start is finished. print and toString render the list as
 * indented text.
 */
package com.huawei.nglct.webtrans.nce.ethport.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEthPortInfoList extends Vector
    implements FStruct {

  public AsnEthPortInfoList() {
  }

  /**
   * Shares element objects with arg rather than copying them, so editing an element's fields
   * affects both lists.
   */
  public AsnEthPortInfoList (AsnEthPortInfoList arg) {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      addElement((AsnEthPortInfo) e.nextElement());
  }

  public void serialize( Encoder enc ) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnEthPortInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize( Decoder dec ) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each read, so an empty sequence adds nothing; new elements go
    // after any the list already holds.
    while (! dec.finishedBy(seq_of_nr)) {
      AsnEthPortInfo tmp = new AsnEthPortInfo();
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
      ((AsnEthPortInfo) e.nextElement()).print(os, indent + 2);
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
