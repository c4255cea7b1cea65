package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNodeList definition.
 *
 */
public class QAsnAMSNodeList extends java.util.Vector implements FStruct {
  // constructor
  public QAsnAMSNodeList() {
    super();
  }

  // copy constructor
  public QAsnAMSNodeList(QAsnAMSNodeList arg) {
    super();
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // The copy is shallow: the new list holds the same QAsnAMSNode instances as the source.
      addElement((QAsnAMSNode) e.nextElement());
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
      ((QAsnAMSNode) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /* Try to deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // An empty SEQUENCE OF yields no elements, and decoded nodes are appended after any existing
    // ones.
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAMSNode tmp;
      tmp = new QAsnAMSNode();

      tmp.deserialize(dec);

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
      ((QAsnAMSNode) e.nextElement()).print(os, indent + 2);

      // The final newline is printed only after the last node, so the closing brace lands on its
      // own line; with no nodes it follows the header directly.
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

} /* end of QAsnAMSNodeList */
