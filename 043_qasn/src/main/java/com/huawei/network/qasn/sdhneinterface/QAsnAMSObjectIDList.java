package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSObjectIDList definition.
 *
 */
public class QAsnAMSObjectIDList extends java.util.Vector implements FStruct {
  // constructor
  public QAsnAMSObjectIDList() {
    super();
  }

  // copy constructor
  public QAsnAMSObjectIDList(QAsnAMSObjectIDList arg) {
    super();
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // Every element must be a BigInteger; any other type fails with ClassCastException here or
      // when serializing.
      addElement((java.math.BigInteger) e.nextElement());
    }
  }

  /**
   * Methods
   */

  /* Try to serialize */
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Each element is written as a bare INTEGER, with no per-element sequence wrapper.
      enc.serializeInteger((java.math.BigInteger) e.nextElement());
    }

    enc.finishedBy(seq_of_nr);
  }

  /* Try to deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Integers are read until the end marker and appended to existing contents; an empty sequence
    // leaves the list unchanged.
    while (dec.finishedBy(seq_of_nr) == false) {
      java.math.BigInteger tmp;
      tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }

  /* Dumps this FStruct object */
  public void print(java.io.PrintStream os, int indent) {
    boolean none_printed = true;

    os.println("{ -- SEQUENCE OF --");

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      // add the ',' only after the first element
      if (none_printed == false) {
        os.println(',');
      }
      none_printed = false;

      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      // A null element would throw NullPointerException here.
      os.print(((java.math.BigInteger) e.nextElement()).toString());

      if (e.hasMoreElements() == false) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  /* Dumps this FStruct object without indentation */
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  /* return the dump of this FStruct object in a string */
  @Override
  public String toString() {
    // print out the structure to a byte array output stream
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();

    return baos.toString();
  }

} /* end of QAsnAMSObjectIDList */
