/*
 * Holds an ordered list of AsnPara elements in a Vector and encodes it as a SEQUENCE OF. Each
 * element writes itself in turn between the opening serializeSequenceOf call and the closing
 * finishedBy. Decoding reverses this, creating one AsnPara per entry until the decoder reports the
 * end. print nests each element's own print two spaces deeper.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** SEQUENCE OF */
public class AsnParaList
extends java.util.Vector
implements FStruct {

  /** Constructor. Empty vector is built. */
  public AsnParaList() {
  }

  /** Constructs a copy of the argument. */
  public AsnParaList(AsnParaList arg) {
    // Adds the same AsnPara references, so the copy and arg share element objects; only the list
    // itself is new.
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((AsnPara)e.nextElement()));
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnPara)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // New elements are appended after any already held, so decoding into a non-empty list keeps
    // its old entries first.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnPara tmp = new AsnPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /** Implements FStruct interface. */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnPara)e.nextElement()).print(os, indent + 2);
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
