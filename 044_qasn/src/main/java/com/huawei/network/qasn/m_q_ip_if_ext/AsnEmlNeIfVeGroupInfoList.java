/*
 * A growable list of Ve group info records that is encoded as a sequence-of. serialize writes each
 * element in list order, and deserialize keeps decoding records until the decoder reports that the
 * sequence-of is finished. print lists the elements one per indented line, and toString captures
 * that text.
 */
package com.huawei.network.qasn.m_q_ip_if_ext;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This is a raw Vector, so any element that is not an AsnEmlNeIfVeGroupInfo fails with a
 * ClassCastException during serialize or print.
 */
public class AsnEmlNeIfVeGroupInfoList extends java.util.Vector implements
    FStruct {

  public AsnEmlNeIfVeGroupInfoList() {
  }

  /**
   * Adds the same element objects as src, so both lists share them.
   */
  public AsnEmlNeIfVeGroupInfoList(AsnEmlNeIfVeGroupInfoList src) {
    for (java.util.Enumeration e = src.elements(); e.hasMoreElements();) {
      addElement((AsnEmlNeIfVeGroupInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnEmlNeIfVeGroupInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are appended, so decoding into a non-empty list keeps its old entries.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlNeIfVeGroupInfo tmp = new AsnEmlNeIfVeGroupInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (java.util.Enumeration e = elements(); e.hasMoreElements();) {
      // A comma line goes before every element except the first; with two elements the output is
      // the header, the first element, a comma line, the second element, a newline and the closing
      // brace.
      if (nonePrinted == false) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) {
        os.print(' ');
      }
      ((AsnEmlNeIfVeGroupInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) {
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

  @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
