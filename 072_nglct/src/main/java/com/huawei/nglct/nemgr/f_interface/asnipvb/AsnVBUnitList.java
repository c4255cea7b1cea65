/*
 * Holds an ordered list of AsnVBUnit values, converts it to and from an encoded sequence-of
 * through the Encoder and Decoder, and prints it as indented text. The elements live in the
 * inherited Vector storage. serialize, deserialize and print each walk that storage in index order
 * and cast every element to AsnVBUnit, so storing any other type makes them throw
 * ClassCastException.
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
 * VB单元列表
 * 
 */
@Deprecated
public class AsnVBUnitList extends Vector implements FStruct {
  /** Default Constructor */
  public AsnVBUnitList() {
  }

  /** Copy-Constructor */
  public AsnVBUnitList(AsnVBUnitList arg) {
    // The new list holds the very same AsnVBUnit objects as arg, not copies, so a change made to
    // an element through one list shows in the other.
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnVBUnit) e.nextElement());
    }
  }

  /** DER-serialization. */
  @Override
  public void serialize(Encoder enc) throws FStruException {
    // The number from serializeSequenceOf is kept and handed to finishedBy once every element is
    // written. An empty list still writes an empty sequence.
    final int seq_of_nr = enc.serializeSequenceOf();
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnVBUnit) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** DER-deserialization. */
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended after whatever the list already holds, so decode into a fresh
    // list. The loop ends when finishedBy reports true for this sequence.
    while (!dec.finishedBy(seq_of_nr)) {
      final AsnVBUnit tmp = new AsnVBUnit();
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
      ((AsnVBUnit) e.nextElement()).print(os, indent + 2);
      // Only the last element is followed by a bare newline; earlier ones get ',' and a newline at
      // the start of the next pass. For indent 0 and two elements the output is the header line,
      // two spaces and the first element, ",", two spaces and the second element, a newline, then
      // "}". For an empty list it is the header line followed directly by "}".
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
