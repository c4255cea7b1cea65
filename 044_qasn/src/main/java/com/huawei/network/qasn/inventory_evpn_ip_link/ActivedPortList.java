/*
 * Holds port entries in a growable list and encodes them as a sequence-of, serializing each
 * element in list order. Decoding appends new entries until the decoder reports that the sequence
 * is consumed. print shows the elements comma-separated, one indent level deeper than the list's
 * braces.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 活动的端口列表
 */
public class ActivedPortList extends Vector implements FStruct {

  /** Default constructor */
  public ActivedPortList() {
  }

  /** Copy constructor */
  public ActivedPortList(ActivedPortList arg) {
    // Only element references are copied, so both lists share the same port objects.
    Enumeration enum0 = arg.elements();
    while (enum0.hasMoreElements()) {
      this.addElement(((ActivedPort) enum0.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration enum0 = this.elements();
    while (enum0.hasMoreElements()) {
      ((ActivedPort) (enum0.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // An empty sequence ends the loop at once and adds nothing. Decoded entries are appended after
    // any already present.
    while (!dec.finishedBy(seq_of_nr)) {
      ActivedPort tmp;
      tmp = new ActivedPort();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {

    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    Enumeration enum0 = this.elements();
    while (enum0.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      ((ActivedPort) (enum0.nextElement())).print(os, indent + 2);
      // A newline comes only after the last element, so the closing brace starts on a fresh line.
      // An empty list prints just the header and the brace.
      if (!enum0.hasMoreElements()) {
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
    this.print(ps);
    ps.close();
    return baos.toString();
  }

}
