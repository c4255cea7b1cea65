/*
 * Holds an ordered list of AsnVLANUnit values, encodes and decodes it as a sequence-of, and prints
 * it as indented text. The data lives in the inherited Vector storage. Every method walks the
 * elements in index order and casts each one to AsnVLANUnit, so any other element type makes them
 * throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asnipvb;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * VLAN单元信息列表
 * 
 */
@Deprecated
public class AsnVLANUnitList extends Vector implements FStruct {
  /** Default Constructor */
  public AsnVLANUnitList() {
  }

  /** Copy-Constructor */
  public AsnVLANUnitList(AsnVLANUnitList arg) {
    // The copy holds the same AsnVLANUnit objects as arg, so editing an element through either
    // list affects both.
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnVLANUnit) e.nextElement());
    }
  }

  /** DER-serialization. */
  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The sequence number is held until every element has written itself, then passed to
    // finishedBy. An empty list yields an empty sequence.
    final int seq_of_nr = enc.serializeSequenceOf();
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnVLANUnit) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** DER-deserialization. */
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    // New elements are appended to the existing contents rather than replacing them, so decode
    // into an empty list. Each pass builds a fresh AsnVLANUnit until finishedBy reports true.
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      final AsnVLANUnit tmp = new AsnVLANUnit();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /** Print value in human readable form. */
  @Override
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      {
        for (int ii = 0; ii < indent + 2; ii++) {
          os.print(' ');
        }
      }
      ((AsnVLANUnit) e.nextElement()).print(os, indent + 2);
      // Commas are written before every element except the first, and only the last element gets a
      // closing newline. For indent 4 and one element the lines are the header, six spaces plus
      // the element, then four spaces and "}".
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /** Print value in human readable form. */
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }

}
