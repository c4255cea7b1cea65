/*
 * Holds the devices of a query reply as an ArrayList and encodes them as a SEQUENCE OF, with each
 * element serializing itself in list order. deserialize appends decoded devices until the decoder
 * reports the end of the sequence. print lists the devices comma-separated inside braces.
 */
package com.huawei.trans.asn.nbi.phyclock;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 物理时钟设备数组
 */
public class QAsnPhyClockNEList extends ArrayList<QAsnPhsClockDevice> implements FStruct {

  private static final long serialVersionUID = -1120391530380216283L;

  public QAsnPhyClockNEList() {
  }

  /**
   * addAll copies references only, so the new list and arg share the same QAsnPhsClockDevice
   * objects.
   */
  public QAsnPhyClockNEList(QAsnPhyClockNEList arg) {
    addAll(arg);
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();

    for (final QAsnPhsClockDevice aSeqOf : this) {
      aSeqOf.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each element, so an empty SEQUENCE OF adds nothing. Decoded
    // devices are appended after any existing contents, which are not cleared first.
    while (true) {
      if (dec.finishedBy(seq_of_nr)) {
        break;
      }
      final QAsnPhsClockDevice tmp = new QAsnPhsClockDevice();
      tmp.deserialize(dec);
      add(tmp);
    }
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnPhyClockNEList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Iterator<QAsnPhsClockDevice> e = iterator();
    while (e.hasNext()) {
      // The comma line goes before every element except the first, and a newline follows only the
      // last. An empty list therefore prints just the header and the closing brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < sp + 2; ii++) {
        os.print(' ');
      }
      e.next().print(os, sp + 2);
      if (!e.hasNext()) {
        os.println();
      }
    }
    for (int ii = 0; ii < sp; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final PrintStream os) {
    print(os, 0);
  }
}
