/*
 * Holds an ordered list of AsniFMSUnionError entries, the type AsniFMSError uses for errorList,
 * and writes, reads and prints it as a sequence-of.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSErrorSeqOf1 extends Vector implements FStruct {

  // Default constructor
  public AsniFMSErrorSeqOf1() {
  }

  // Copy constructor
  public AsniFMSErrorSeqOf1(AsniFMSErrorSeqOf1 arg) {
    // The new list refers to the very same element objects as arg.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((AsniFMSUnionError) ((AsniFMSUnionError)e.nextElement()));
    }
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    // Elements are encoded in vector order, after the sequence-of is opened and before finishedBy
    // closes it with the same number.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsniFMSUnionError)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end test runs before each element is read, so an empty sequence yields no entries;
    // existing entries are kept and new ones are added after them.
    while (!dec.finishedBy(seq_of_nr)) {
      AsniFMSUnionError tmp = new AsniFMSUnionError();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  // Print method
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsniFMSErrorSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Separating commas appear only between entries; for a single entry the output is the header
      // lines, indent + 2 spaces, the entry, a newline, then the brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      ((AsniFMSUnionError)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0 ; ii < indent ; ii++) {
      os.print(' ');
    }
    os.print('}');
  } // print

  public void print(PrintStream os) {
    print(os, 0);
  } // print

}
