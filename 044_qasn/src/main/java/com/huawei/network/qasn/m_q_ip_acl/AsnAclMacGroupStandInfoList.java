/*
 * Holds an ordered list of AsnAclMacGroupStandInfo entries in a raw Vector and encodes it as a
 * sequence-of, one element after another in list order. deserialize appends each decoded entry to
 * whatever the list already holds.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAclMacGroupStandInfoList extends Vector implements FStruct {

  // Constructor

  public AsnAclMacGroupStandInfoList() {
  }

  public AsnAclMacGroupStandInfoList(AsnAclMacGroupStandInfoList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // Adds the same element objects that arg holds, so both lists share their entries; an
      // element of any other type throws ClassCastException.
      addElement((AsnAclMacGroupStandInfo) ((AsnAclMacGroupStandInfo) e.nextElement()));
    }
  }


  // Encoding

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnAclMacGroupStandInfo) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Here finishedBy reports whether the sequence-of is used up, so an empty encoding adds
    // nothing to the list.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnAclMacGroupStandInfo tmp = new AsnAclMacGroupStandInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }


  // Printing

  public void print(PrintStream os, int indent) {
    int ii;
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma and line break go before every element but the first, and only a line break
      // follows the last, so two entries print as first, comma, second; an empty list prints just
      // the header and the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnAclMacGroupStandInfo) e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }


  // Stringifying

  public String toString() {
    ByteArrayOutputStream baos;
    PrintStream ps;
    baos = new ByteArrayOutputStream();
    ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


};
