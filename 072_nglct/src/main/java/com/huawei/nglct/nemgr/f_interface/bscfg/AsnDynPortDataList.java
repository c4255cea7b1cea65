/*
 * Keeps an ordered collection of AsnDynPortData records in a Vector and encodes it as a SEQUENCE
 * OF. Elements are written in Vector order, and decoding appends each decoded record at the end.
 * print lists the elements, separated by commas, inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnDynPortDataList extends Vector implements FStruct {

  public AsnDynPortDataList() {}

  /**
   * Adds the same element objects that arg holds, so both lists share them. Any element that is
   * not an AsnDynPortData causes the cast to throw ClassCastException.
   */
  public AsnDynPortDataList(AsnDynPortDataList arg) {
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((AsnDynPortData) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // seq_of_nr marks the open SEQUENCE OF until finishedBy closes it after the last element. An
    // empty list writes just the open and close.
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnDynPortData) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy serves as the loop test, returning false while encoded elements remain. Each
    // pass decodes one new record and appends it. Existing contents are not cleared first, so
    // decoding into a non-empty list keeps the old entries ahead of the new ones.
    while (dec.finishedBy(seq_of_nr) == false) {
      AsnDynPortData tmp = new AsnDynPortData();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnDynPortDataList --");
    // Used so that a comma goes only between elements. With two elements the output is the header,
    // the brace line, element one, ",", element two, a newline and "}". With no elements, "}"
    // follows the brace line directly.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();) {
      if (nonePrinted == false) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((AsnDynPortData) e.nextElement()).print(os, indent + 2);
      if (e.hasMoreElements() == false) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) { print(os, 0); }

}
