/*
 * Vector-backed list of AsnPTNQinqLnkPort values, encoded as a SEQUENCE OF with each port
 * serialized in list order. deserialize creates a fresh port for each encoded element until the
 * decoder signals the end, and print shows the entries comma-separated in an indented brace block.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.qinqlink;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPTNQinqLnkPortList extends Vector implements FStruct {
  public AsnPTNQinqLnkPortList() {}
  
  /**
   * Copies references only; both lists then share the same port objects.
   */
  public AsnPTNQinqLnkPortList(AsnPTNQinqLnkPortList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement((AsnPTNQinqLnkPort)(AsnPTNQinqLnkPort)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnPTNQinqLnkPort)(AsnPTNQinqLnkPort)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    // The sequence number is taken once in the loop initializer, and each pass asks finishedBy
    // whether that sequence is done; decoded ports are appended to any existing elements.
    for (int seq_of_nr = dec.deserializeSequenceOf(); !dec.finishedBy(seq_of_nr); ) {
      AsnPTNQinqLnkPort tmp = new AsnPTNQinqLnkPort();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      // The comma goes before every element but the first and ends the previous element's line.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnPTNQinqLnkPort)(AsnPTNQinqLnkPort)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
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
