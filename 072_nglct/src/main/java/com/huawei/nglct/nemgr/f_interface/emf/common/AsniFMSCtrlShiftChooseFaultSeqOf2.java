/*
 * Holds an ordered list of AsniFMSCtrlChooseFault elements, encodes it as a sequence-of, rebuilds
 * it from a Decoder and prints it as indented text; encode and decode each open the sequence-of
 * first and pass its number to finishedBy at the end.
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
public class AsniFMSCtrlShiftChooseFaultSeqOf2 extends Vector implements FStruct {

  // Default constructor
  public AsniFMSCtrlShiftChooseFaultSeqOf2() {
  }

  // Copy constructor
  public AsniFMSCtrlShiftChooseFaultSeqOf2(AsniFMSCtrlShiftChooseFaultSeqOf2 arg) {
    // The copy shares the element objects of arg rather than copying them, so a change made to one
    // element shows in both lists.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      this.addElement((AsniFMSCtrlChooseFault) ((AsniFMSCtrlChooseFault)e.nextElement()));
    }
  }

  // Serialize
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsniFMSCtrlChooseFault)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  // Deserialize
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded list adds nothing; decoded
    // elements go after any the vector already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      AsniFMSCtrlChooseFault tmp = new AsniFMSCtrlChooseFault();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  // Print method
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsniFMSCtrlShiftChooseFaultSeqOf2 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Commas go only between elements and the newline only after the last one, so an empty list
      // prints just the header lines and the braces.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0 ; ii < indent + 2 ; ii++) {
        os.print(' ');
      }
      ((AsniFMSCtrlChooseFault)e.nextElement()).print(os, indent + 2);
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
