/*
 * Stores network-element-id records in a Vector and encodes them as a sequence-of in list order,
 * decoding them back one record at a time until the sequence-of ends.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnClockNEIDList extends Vector implements FStruct {
  public QAsnClockNEIDList() {
  }

  /**
   * Copies references only, so this list and source share the same records; any element that is
   * not a QAsnClockNEID fails the cast.
   */
  public QAsnClockNEIDList(QAsnClockNEIDList source) {
    Enumeration e = source.elements();
    while (e.hasMoreElements())
      addElement((QAsnClockNEID) e.nextElement());
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnClockNEID) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass decodes one record until finishedBy signals the end; the records are appended to
    // whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnClockNEID tmp = new QAsnClockNEID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnClockNEIDList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Commas separate the elements and only the last is followed by a newline, so an empty list
      // prints just the header and the brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      int ii = 0;
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((QAsnClockNEID) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
        os.println();
    }
    int ii = 0;
    for (ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
