/*
 * Holds an ordered, growable list of AsnLinkInView records, encoded as a sequence-of with each
 * element encoded in turn. The class extends the raw Vector, so elements are cast to
 * AsnLinkInView, and any other type in the list fails with ClassCastException during serialize or
 * print.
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

public class AsnLinkInViewList extends Vector implements FStruct {

  public AsnLinkInViewList() {
    super();
  }

  /**
   * Only the references are copied: the new list shares its AsnLinkInView objects with arg, so
   * changing an element through one list shows in the other.
   */
  public AsnLinkInViewList(AsnLinkInViewList arg) {
    super();
    for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
      addElement(((AsnLinkInView) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      ((AsnLinkInView) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Reads elements until finishedBy reports that the sequence-of is exhausted, and appends each
   * one to the elements already present, so an empty encoding adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnLinkInView tmp = new AsnLinkInView();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Elements are separated by ",\n" and only the last one is followed by a newline. For example,
   * two elements print as the header, the first element, a comma line, the second element, a
   * newline, then the brace at indent. An empty list prints only the header and the brace.
   */
  public void print(PrintStream os, int indent) {
    boolean none_printed = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!none_printed) {
        os.println(',');
      }
      none_printed = false;
      for (int ii = 0; ii < indent + 2; ii++) {os.print(' ');}
      ((AsnLinkInView) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {os.print(' ');}
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Renders through print into memory.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
