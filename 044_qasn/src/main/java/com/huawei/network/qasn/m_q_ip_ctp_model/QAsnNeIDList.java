/*
 * Stores a list of Integer identifiers and encodes it as a SEQUENCE OF plain integers, each value
 * written through a BigInteger. Decoding reads integers until the decoder marks the sequence
 * finished and appends them. print lists the numbers inside braces, and toString captures that
 * output as a string using the platform default charset.
 */
package com.huawei.network.qasn.m_q_ip_ctp_model;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNeIDList extends Vector implements FStruct {
  public QAsnNeIDList () { }
  public QAsnNeIDList(QAsnNeIDList arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((Integer)e.nextElement());
  }
  public void serialize (Encoder enc)
         throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Every element must be a non-null Integer; anything else fails on the cast or on unboxing.
      enc.serializeInteger(java.math.BigInteger.valueOf(((Integer)(e.nextElement())).intValue()));
    }
    enc.finishedBy(seq_of_nr);
  }
  public void deserialize (Decoder dec)
         throws FStruException {
    java.math.BigInteger bi;
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)){
      // When the decoder returns no integer, -1 is appended in its place, so an entry is still
      // added for that read.
      Integer tmp = new Integer(-1);
      bi = dec.deserializeInteger();
      if (null != bi) tmp = bi.intValue();
      addElement(tmp);
    }
  }
  public void print(java.io.PrintStream os, int indent) {
    boolean none_printed = true;

    // For elements 5 and 7 at indent 0 the output is the header line, then "  5," and "  7" on
    // their own lines, then "}" with no trailing newline; an empty list prints the header and then
    // "}".
    os.println("{ -- SEQUENCE OF --");
    { Enumeration e = elements();
      while (e.hasMoreElements()) {
        if (!none_printed) {
          os.println(',');
        }
        none_printed = false;
        for (int ii = 0; ii < indent + 2; ii++)
          os.print(' ');
        os.print(((Integer)(e.nextElement())).toString());
        if(!e.hasMoreElements())
          os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os,0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
