/*
 * Holds an ordered list of AsnfdbVlanErr entries in the inherited Vector storage, encodes and
 * decodes it as a sequence-of, and prints it as indented text. Every method walks the elements in
 * index order and casts each to AsnfdbVlanErr, so any other element type makes them throw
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
 * 在VLAN对象上集合MAC地址表错误信息列表
 * 
 */
@Deprecated
public class AsnfdbVlanErrList extends Vector implements FStruct {
  /** Default Constructor */
  public AsnfdbVlanErrList() {
  }

  /** Copy-Constructor */
  public AsnfdbVlanErrList(AsnfdbVlanErrList arg) {
    // The copy references the same AsnfdbVlanErr objects as arg, so a change to an entry is
    // visible through both lists.
    final Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnfdbVlanErr) e.nextElement());
    }
  }

  /** DER-serialization. */
  @Override
  public void serialize(Encoder enc) throws FStruException {
    // Each entry writes its own sequence between the opening serializeSequenceOf and the matching
    // finishedBy. An empty list encodes as an empty sequence.
    final int seq_of_nr = enc.serializeSequenceOf();
    final Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnfdbVlanErr) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /** DER-deserialization. */
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    // Entries are appended to whatever the list already contains, so decode into a fresh list. A
    // new AsnfdbVlanErr is built per pass until finishedBy reports true.
    final int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      final AsnfdbVlanErr tmp = new AsnfdbVlanErr();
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
      ((AsnfdbVlanErr) e.nextElement()).print(os, indent + 2);
      // Only the last entry gets a trailing newline; the others are separated by ',' plus a
      // newline. For indent 2 and an empty list, the output is the header line, then two spaces
      // and "}".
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
