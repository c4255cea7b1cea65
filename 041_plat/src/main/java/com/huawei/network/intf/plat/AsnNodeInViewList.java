/*
 * Keeps an ordered list of AsnNodeInView entries in a raw Vector and encodes it as a SEQUENCE OF.
 * Each element is written, read and printed through the entry's own methods.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnNodeInViewList extends Vector implements FStruct {

  public AsnNodeInViewList(){}

  // copies the element references of arg
  public AsnNodeInViewList(AsnNodeInViewList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // The cast throws ClassCastException if arg holds anything but AsnNodeInView.
      addElement((AsnNodeInView)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // Elements are written in Vector order; an empty list yields a SEQUENCE OF with no elements.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnNodeInView)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the end of the encoded elements, decoding and appending one
    // entry per pass, so prior contents are kept in front.
    while(!dec.finishedBy(seq_of_nr)) {
      AsnNodeInView tmp = new AsnNodeInView();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os,
                    int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Separators go only between elements: every element line but the last ends with a comma,
      // the last ends with a newline, and an empty list prints just the header and brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (ii=0;ii<indent+2;ii++) {
        os.print(' ');
      }
      ((AsnNodeInView)e.nextElement()).print(os,indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    for (ii=0;ii<indent;ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
