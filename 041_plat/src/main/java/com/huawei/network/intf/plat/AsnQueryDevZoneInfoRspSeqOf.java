/*
 * Holds an ordered list of AsnEmsIfDevZoneInfo elements and encodes it as a SEQUENCE OF, handing
 * each element's encoding to its own serialize between serializeSequenceOf and finishedBy.
 * Decoding builds a new AsnEmsIfDevZoneInfo for each entry until the decoder reports the
 * sequence's end. print indents each element by two spaces and passes that depth on.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** SEQUENCE OF */
public class AsnQueryDevZoneInfoRspSeqOf
extends java.util.Vector
implements FStruct {

  /** Constructor. Empty vector is built. */
  public AsnQueryDevZoneInfoRspSeqOf() {
  }

  /** Constructs a copy of the argument. */
  public AsnQueryDevZoneInfoRspSeqOf(AsnQueryDevZoneInfoRspSeqOf arg) {
    for (java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      // Shares element objects with arg rather than duplicating them, so later changes to an
      // element show in both lists.
      addElement(((AsnEmsIfDevZoneInfo)e.nextElement()));
    }
  }

  /** Implements FStruct interface. */
  public void serialize(Encoder enc)
  throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnEmsIfDevZoneInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** Implements FStruct interface. */
  public void deserialize(Decoder dec)
  throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty SEQUENCE OF yields no elements.
    // Decoded entries are appended after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmsIfDevZoneInfo tmp = new AsnEmsIfDevZoneInfo();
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
      ((AsnEmsIfDevZoneInfo)e.nextElement()).print(os, indent + 2);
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
