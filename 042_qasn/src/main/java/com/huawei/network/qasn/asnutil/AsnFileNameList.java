/*
 * Keeps AsnFileName entries in order in an inherited raw Vector and encodes them as a sequence-of,
 * with each entry written as its own sequence. Decoding reads entries until finishedBy reports the
 * end. Printing nests each entry's dump two columns deeper and separates the entries with commas.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnFileNameList extends Vector implements FStruct {

  public AsnFileNameList() {
  }

  /**
   * The same AsnFileName objects held by other are added here, so both lists share their entries;
   * an element of any other type fails the cast with ClassCastException.
   */
  public AsnFileNameList(AsnFileNameList other) {
    Enumeration e = other.elements();
    while (e.hasMoreElements()) {
      this.addElement((AsnFileName) e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      ((AsnFileName) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /**
   * This appends to the entries already held and does not clear them first. Because finishedBy is
   * checked before each entry, an encoded empty list adds nothing.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    while (!dec.finishedBy(seq_of_nr)) {
      AsnFileName tmp = new AsnFileName();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  /**
   * From the second element on, a comma ends the previous line, and a bare newline follows the
   * last element. With no elements, only the header line and the closing brace are printed.
   */
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      ((AsnFileName) e.nextElement()).print(os, indent + 2);

      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }

};
