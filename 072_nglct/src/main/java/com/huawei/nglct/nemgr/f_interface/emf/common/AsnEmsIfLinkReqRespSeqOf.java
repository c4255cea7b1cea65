/*
 * Holds an ordered list of AsnLinkTab entries in a raw Vector and converts it to and from an fstru
 * SEQUENCE OF. Each entry's encoding, decoding and printing is handed to AsnLinkTab. The Vector's
 * order is the order in which entries are written and read.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnEmsIfLinkReqRespSeqOf extends Vector implements FStruct {

  public AsnEmsIfLinkReqRespSeqOf() {
  }

  public AsnEmsIfLinkReqRespSeqOf(AsnEmsIfLinkReqRespSeqOf arg) {
    Enumeration el = arg.elements();
    while (el.hasMoreElements()) {
      addElement((AsnLinkTab) ((AsnLinkTab) el.nextElement()));
    }

  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      // A fresh AsnLinkTab for each element keeps the decoded entries independent of one another.
      AsnLinkTab tmp = new AsnLinkTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration el = elements();
    while (el.hasMoreElements()) {
      ((AsnLinkTab) ((AsnLinkTab) el.nextElement())).serialize(enc);
    }
    // Passing finishedBy the marker returned by serializeSequenceOf closes the list after the last
    // element. Every serialize in these types uses this same pairing.
    enc.finishedBy(seq_of_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnEmsIfLinkReqRespSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration el = elements();
    while (el.hasMoreElements()) {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnLinkTab) ((AsnLinkTab) el.nextElement())).print(os, indent + 2);
      // A newline follows only the last entry. For an empty Vector, nothing is printed between the
      // opening header and the closing brace.
      if (!el.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
