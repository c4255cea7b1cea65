package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNeObjList definition.
 *
 */
public class QAsnAMSNeObjList extends java.util.Vector implements FStruct {
  // constructor
  public QAsnAMSNeObjList() {
    super();
  }

  // copy constructor
  public QAsnAMSNeObjList(QAsnAMSNeObjList arg) {
    super();
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // Elements are shared with the source list rather than copied, so changing a QAsnAMSNeObj
      // through either list is visible in both.
      addElement((QAsnAMSNeObj) e.nextElement());
    }
  }

  /**
   * Methods
   */

  /* Try to serialize */
  public void serialize(Encoder enc) throws FStruException {
    // Elements are written in Vector order; an empty list still produces an opening and closing
    // marker.
    int seq_of_nr = enc.serializeSequenceOf();

    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((QAsnAMSNeObj) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  /* Try to deserialize */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // The end marker is checked before each element, so an empty sequence adds nothing, and
    // elements are appended to whatever the list already holds rather than replacing it.
    while (dec.finishedBy(seq_of_nr) == false) {
      QAsnAMSNeObj tmp;
      tmp = new QAsnAMSNeObj();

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
      ((QAsnAMSNeObj) e.nextElement()).print(os, indent + 2);

      // The newline comes only after the last element; between elements the comma line above
      // supplies it, so an empty list prints the braces with no blank line.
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

} /* end of QAsnAMSNeObjList */
