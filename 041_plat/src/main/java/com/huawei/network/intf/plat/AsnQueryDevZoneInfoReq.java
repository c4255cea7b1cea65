/*
 * Holds an ordered list of BigInteger values and encodes it as a SEQUENCE OF integers, with one
 * serializeInteger call per element between serializeSequenceOf and finishedBy. Decoding reads
 * integers until the decoder reports the sequence's end and appends each one. print lists the
 * values one per line under a header.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** SEQUENCE OF */
public class AsnQueryDevZoneInfoReq
extends java.util.Vector
implements FStruct {

  /** Constructor. Empty vector is built. */
  public AsnQueryDevZoneInfoReq() {
  }

  /** Constructs a copy of the argument. */
  public AsnQueryDevZoneInfoReq(AsnQueryDevZoneInfoReq arg) {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // Copies element references into the new list; every element of arg must be a BigInteger, or
      // the cast throws ClassCastException.
      addElement(((BigInteger)e.nextElement()));
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      enc.serializeInteger(((BigInteger)e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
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
      // With elements 5 and 7 at indent 0, the output is the header line, then "  5,", then "  7"
      // and a newline, then "}". An empty list prints just the header and "}".
      if (!nonePrinted) { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print(((BigInteger)e.nextElement()).toString());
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
