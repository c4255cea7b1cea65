/*
 * Holds an ordered list of BigInteger values encoded as a SEQUENCE OF integers. serialize writes
 * each value with serializeInteger inside the span opened by serializeSequenceOf and closed by
 * finishedBy, and deserialize reads integers back until the decoder reports that span's end. print
 * writes one value per line.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** SEQUENCE OF */
public class AsnRecoverSyncRspStrcSeqOf
extends java.util.Vector
implements FStruct {

  /** Constructor. Empty vector is built. */
  public AsnRecoverSyncRspStrcSeqOf() {
  }

  /** Constructs a copy of the argument. */
  public AsnRecoverSyncRspStrcSeqOf(AsnRecoverSyncRspStrcSeqOf arg) {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((BigInteger)e.nextElement()));
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      // Every element must be a BigInteger; any other object added through the inherited Vector
      // methods makes this cast throw ClassCastException.
      enc.serializeInteger(((BigInteger)e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded integers are appended, so a list reused for decoding keeps its earlier values ahead
    // of the new ones.
    while (!dec.finishedBy(seq_of_nr)) {
      BigInteger tmp = dec.deserializeInteger();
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
      os.print(((BigInteger)e.nextElement()).toString());
      // A newline follows only the last value. Earlier values get theirs from the comma printed
      // before the next value, so no trailing comma appears.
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
