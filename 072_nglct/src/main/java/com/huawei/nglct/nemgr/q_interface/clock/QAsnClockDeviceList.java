/*
 * Keeps clock device records in a Vector and encodes them as a sequence-of, one element per record
 * in list order; print lists the elements separated by commas.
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
public class QAsnClockDeviceList extends Vector implements FStruct {
  public QAsnClockDeviceList() {
  }

  /**
   * Adds the same element references as source, so both lists share the device objects; an element
   * of another type in source makes the cast throw ClassCastException.
   */
  public QAsnClockDeviceList(QAsnClockDeviceList source) {
    Enumeration e = source.elements();
    while (e.hasMoreElements())
      addElement((QAsnClockDevice) e.nextElement());
  }

  public void serialize(Encoder enc)
      throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((QAsnClockDevice) e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
      throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until finishedBy reports the sequence-of consumed, decoding one record per pass.
    // Records are appended after any already held, and an empty encoding adds none.
    while (!dec.finishedBy(seq_of_nr)) {
      QAsnClockDevice tmp = new QAsnClockDevice();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: QAsnClockDeviceList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma precedes every element but the first, and a newline follows only the last; an
      // empty list prints the header straight into the closing brace.
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      int ii = 0;
      for (ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }
      ((QAsnClockDevice) e.nextElement()).print(os, indent + 2);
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
