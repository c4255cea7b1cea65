/*
 * Keeps an ordered list of AsnRedefineAlmNameChangeInfo records and encodes it as a SEQUENCE OF,
 * with each record serializing itself between serializeSequenceOf and finishedBy. deserialize
 * creates and decodes a new record for each entry until the decoder reports the end of the list.
 * print nests each record's own output two spaces deeper.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** SEQUENCE OF */
public class AsnRedefineAlmNameChangeInfoList
extends java.util.Vector
implements FStruct {

  /** Constructor. Empty vector is built. */
  public AsnRedefineAlmNameChangeInfoList() {
  }

  /** Constructs a copy of the argument. */
  public AsnRedefineAlmNameChangeInfoList(AsnRedefineAlmNameChangeInfoList arg) {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // Only the list is new; the records themselves are the same objects as in arg.
      addElement(((AsnRedefineAlmNameChangeInfo)e.nextElement()));
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnRedefineAlmNameChangeInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      // A fresh record per entry keeps each decoded element independent of the others, and each
      // one is appended after any records already held.
      AsnRedefineAlmNameChangeInfo tmp = new AsnRedefineAlmNameChangeInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      // The comma for the previous element is printed here rather than after it, so only elements
      // that have a successor get one.
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnRedefineAlmNameChangeInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) { os.println(); }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /** Implements FStruct interface. */
  public void print(java.io.PrintStream os) {print(os, 0); }

  /** Prints this object. */
  public String toString() {
    final java.io.ByteArrayOutputStream baos =
        new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
