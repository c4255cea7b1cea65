/*
 * Keeps an ordered list of trail change reports on top of a raw Vector and encodes it as a
 * sequence-of, writing each element in turn. On decoding, it reads and appends elements until the
 * decoder reports the end of that sequence. Elements are cast to QAsnASONTrailChgRpt, so an
 * element of any other type added through the Vector methods makes serialize and print throw
 * ClassCastException.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnASONTrailChgRptList extends Vector implements FStruct {
    public QAsnASONTrailChgRptList() {
      super();
    }
    public QAsnASONTrailChgRptList(QAsnASONTrailChgRptList arg) {
      super();
      for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
        // The same element objects are added, so both lists share their reports; changing a report
        // through one list shows in the other.
        this.addElement((QAsnASONTrailChgRpt) ((QAsnASONTrailChgRpt) e.nextElement()));
      }
    }
    public void serialize(Encoder enc) throws FStruException {
      int seq_of_nr = enc.serializeSequenceOf();
      for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
        ((QAsnASONTrailChgRpt) (QAsnASONTrailChgRpt) e.nextElement()).serialize(enc);
      }
      enc.finishedBy(seq_of_nr);
    }
    public void deserialize(Decoder dec) throws FStruException {
      int seq_of_nr = dec.deserializeSequenceOf();
      // The loop ends when finishedBy reports the end of the sequence, so an empty encoded
      // sequence adds nothing. Decoded elements are appended, so decoding into a non-empty list
      // keeps the old elements in front.
      while (!dec.finishedBy(seq_of_nr)) {
        QAsnASONTrailChgRpt tmp = new QAsnASONTrailChgRpt();
        tmp.deserialize(dec);
        this.addElement(tmp);
      }
    }
    public void print(PrintStream os, int indent) {
      // nonePrinted puts ",\n" before every element except the first; for two elements at indent 0
      // this gives the header, "  a,", "  b", then "}". An empty list prints only the header line
      // and "}".
      boolean nonePrinted = true;
      os.println("{ -- SEQUENCE OF --");
      for (Enumeration e = this.elements(); e.hasMoreElements(); ) {
        if (!nonePrinted) os.println(',');
        nonePrinted = false;
        for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((QAsnASONTrailChgRpt) (QAsnASONTrailChgRpt) e.nextElement()).print(os, (indent + 2));
        if (!e.hasMoreElements()) os.println();
      }
      for (int ii = 0; ii < indent; ii++) os.print(' ');
      os.print('}');
    }
    public void print(PrintStream os) {
      this.print(os,0);
    }
    public String toString() {
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream ps = new PrintStream(baos);
      this.print(ps);
      ps.close();
      return baos.toString();
    }
}
