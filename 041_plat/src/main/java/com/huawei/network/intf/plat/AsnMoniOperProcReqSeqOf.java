/*
 * A Vector of AsnMoniOperOneProcReq records coded as a SEQUENCE OF. serialize writes the elements
 * in list order inside one SEQUENCE OF. deserialize appends fully decoded AsnMoniOperOneProcReq
 * items until the Decoder reports that SEQUENCE OF finished. Each element is cast to
 * AsnMoniOperOneProcReq when copied, written or printed, so a stray type added to this raw Vector
 * fails with a ClassCastException.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * implementation of FStruct for ASN1-Type AsnMoniOperProcReqSeqOf
 */
public class AsnMoniOperProcReqSeqOf extends Vector implements FStruct {

  public AsnMoniOperProcReqSeqOf() {
  }
  /**
   * Copies element references, so changing a request through one list changes it in the other.
   */
  public AsnMoniOperProcReqSeqOf(AsnMoniOperProcReqSeqOf arg) {
  Enumeration e = arg.elements();
  while (e.hasMoreElements())
    addElement((AsnMoniOperOneProcReq)e.nextElement());
  }
  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements())
      ((AsnMoniOperOneProcReq)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy runs before each item, so an empty SEQUENCE OF adds none. Each item decodes its
    // own nested list before the next item begins.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnMoniOperOneProcReq tmp = new AsnMoniOperOneProcReq();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }
  /**
   * A comma line break precedes every item after the first, and the last is followed by a newline.
   * For two items: header, item one, comma, item two, newline, brace. An empty list prints just
   * the header line and the brace.
   */
  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2;ii++) {os.print(' ');};
      ((AsnMoniOperOneProcReq)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0;ii<indent;ii++) {os.print(' ');};
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os, 0);
  }
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
}
