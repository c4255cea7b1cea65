/*
 * Holds a growable, ordered list of AsnObjTreeDataStruct values and encodes it as a SEQUENCE OF,
 * where each element writes and reads itself between the list's start marker and a finishedBy call
 * that takes the number the start returned. print builds an indented text form, and toString
 * captures that text as a String.
 */
package com.huawei.network.qasn.asndatasource;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnObjTreeDataStructList extends Vector implements FStruct {
  public AsnObjTreeDataStructList() {
    super();
  }

  /**
   * Only references are copied, so both lists share the same element objects; an element that is
   * not an AsnObjTreeDataStruct throws ClassCastException here.
   */
  public AsnObjTreeDataStructList(AsnObjTreeDataStructList arg) {
    super();
    for (Enumeration ee = arg.elements(); ee.hasMoreElements();) {
      addElement((AsnObjTreeDataStruct) ee.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      ((AsnObjTreeDataStruct) ee.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended to whatever the list already holds, and an empty sequence adds
    // none.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnObjTreeDataStruct tmp = new AsnObjTreeDataStruct();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration ee = this.elements(); ee.hasMoreElements();) {
      // Two elements at indent 0 print as the header, then two spaces, the first element and a
      // comma line, then two spaces, the second element and a newline, then "}"; an empty list
      // prints only the header and "}".
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnObjTreeDataStruct) ee.nextElement()).print(os, indent + 2);
      if (!ee.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
