/*
 * Holds the per-source priority entries of one device as an ArrayList encoded as a SEQUENCE OF.
 * serialize writes each entry in list order, and deserialize appends entries until the decoder
 * signals the end of the sequence. print writes the entries comma-separated inside braces, two
 * spaces deeper than sp.
 */
package com.huawei.trans.asn.nbi.phyclock;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Iterator;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
//QAsnPhyClockSrcPriList ::= SEQUENCE OF QAsnPhyClockSrcPri
//
public class QAsnPhyClockSrcPriList extends ArrayList<QAsnPhyClockSrcPri> implements FStruct {

  private static final long serialVersionUID = 506949694159447127L;

  public QAsnPhyClockSrcPriList() {
  }

  /**
   * This is a shallow copy: addAll adds arg's element references, so both lists hold the same
   * QAsnPhyClockSrcPri objects.
   */
  public QAsnPhyClockSrcPriList(QAsnPhyClockSrcPriList arg) {
    addAll(arg);
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_of_nr = enc.serializeSequenceOf();

    for (final QAsnPhyClockSrcPri aSeqOf : this) {
      aSeqOf.serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    final int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each entry is decoded, so an empty sequence yields no entries.
    // Decoded entries are added after any entries already in the list.
    while (true) {
      if (dec.finishedBy(seq_of_nr)) {
        break;
      }
      final QAsnPhyClockSrcPri tmp = new QAsnPhyClockSrcPri();
      tmp.deserialize(dec);
      add(tmp);
    }
  }

  public void print(final PrintStream os, final int sp) {
    os.println("-- asn file name: QAsnPhyClockSrcPriList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    final Iterator<QAsnPhyClockSrcPri> e = iterator();
    while (e.hasNext()) {
      // The comma line separates entries, and a newline follows only the last one.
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
