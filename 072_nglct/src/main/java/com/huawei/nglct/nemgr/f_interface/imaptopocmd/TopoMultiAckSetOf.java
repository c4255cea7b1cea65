/*
 * Collects TopoSingleAck entries in a Hashtable, storing each entry as both key and value, and
 * encodes or decodes them as a SET OF through the FStruct Encoder and Decoder. TopoSingleAck does
 * not override equals or hashCode, so keys compare by identity and two entries with equal content
 * are both kept. Encoding and printing walk the table's values in Hashtable enumeration order.
 */
package com.huawei.nglct.nemgr.f_interface.imaptopocmd;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class TopoMultiAckSetOf
    extends Hashtable
    implements FStruct {

  public TopoMultiAckSetOf() {
    super();
  }

  /**
   * The new table receives the very same TopoSingleAck objects as arg, not copies, so changing an
   * entry through one set also changes it in the other.
   */
  public TopoMultiAckSetOf(TopoMultiAckSetOf arg) {
    super();
    TopoSingleAck tmp;
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      tmp = (TopoSingleAck) e.nextElement();
      put(tmp, tmp);
    }
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int set_of_nr = enc.serializeSetOf();
    // Hashtable enumeration order depends on hash buckets, not insertion, so entries may be
    // written in a different order than they were added.
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ( (TopoSingleAck) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(set_of_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int set_of_nr = dec.deserializeSetOf();
    // Entries are read one at a time until finishedBy reports that the set is closed; for an empty
    // set, no entry is added.
    while (! dec.finishedBy(set_of_nr)) {
      TopoSingleAck tmp = new TopoSingleAck();
      tmp.deserialize(dec);
      // Each decoded entry is a new object keyed by identity, so decoding into a non-empty set
      // adds to the existing entries rather than replacing them.
      put(tmp, tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    // Puts a comma before every element except the first.
    boolean nonePrinted = true;
    os.println("{ -- SET OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (! nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ( (TopoSingleAck) e.nextElement()).print(os, indent + 2);
      // A newline follows only the last element; with an empty set, nothing appears between the
      // header line and the closing brace.
      if (! e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
