/*
 * Keeps an ordered list of QAsnBgpPeer records in a raw Vector and encodes it as a sequence-of.
 * serialize writes every element in index order. deserialize appends decoded peers until the
 * decoder's finishedBy reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPeerList extends Vector implements FStruct {
  public QAsnBgpPeerList() {
  }

  /**
   * Makes a shallow copy: the new list holds the same QAsnBgpPeer objects as arg, so a change to a
   * peer made through one list shows in the other.
   */
  public QAsnBgpPeerList(final QAsnBgpPeerList arg) {
    for (final Enumeration e = arg.elements(); e.hasMoreElements();) {
      final QAsnBgpPeer tmp = (QAsnBgpPeer) e.nextElement();
      addElement(tmp);
    }
  }

  public void serialize(final Encoder enc) throws FStruException {

    final int seq_of_nr = enc.serializeSequenceOf();

    for (final Enumeration e = elements(); e.hasMoreElements();) {
      ((QAsnBgpPeer) e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {

    final int seq_of_nr = dec.deserializeSequenceOf();

    // Decoded peers are appended after whatever the list already holds, so decoding into a
    // non-empty list keeps the old entries in front.
    while (!dec.finishedBy(seq_of_nr)) {
      final QAsnBgpPeer tmp = new QAsnBgpPeer();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    int ii = 0;

    // Entries are joined by a comma and a newline, and only the last entry is followed by a bare
    // newline. An empty list prints the header and then the closing brace directly.
    for (final Enumeration e = elements(); e.hasMoreElements();) {
      if (!nonePrinted) {
        os.println(',');
      }

      nonePrinted = false;

      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }

      ((QAsnBgpPeer) e.nextElement()).print(os, indent + 2);

      if (!e.hasMoreElements()) {
        os.println();
      }
    }

    for (ii = 0; ii < indent; ii++) {
      os.print(' ');
    }

    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
