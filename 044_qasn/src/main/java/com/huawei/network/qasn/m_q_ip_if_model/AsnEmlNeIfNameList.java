/*
 * Keeps an ordered list of byte-array names in a raw Vector and encodes it as a SEQUENCE OF octet
 * strings, one per entry in index order. Decoding reads octet strings until the decoder reports
 * the sequence finished. print puts each entry on its own indented line.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfNameList extends java.util.Vector implements FStruct {

  // public methods : constructor(s)
  public AsnEmlNeIfNameList() {
  }

  /**
   * Copies the list but not its elements: each byte array is added by reference, so both lists
   * share the same arrays. Every element must be a byte[], or the cast throws.
   */
  public AsnEmlNeIfNameList(final AsnEmlNeIfNameList arg) {
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements())
      this.addElement((byte [])e.nextElement());
  }

  public void serialize(final Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) enc.serializeOctetString((byte [])e.nextElement());
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is tested before each read, so an empty SEQUENCE OF yields no elements. Decoded
    // entries are appended to whatever the list already holds.
    while (!dec.finishedBy(seq_of_nr)) {
      byte [] tmp = dec.deserializeOctetString();
      this.addElement(tmp);
    }
  }

  public void print(final PrintStream os, final int indent) {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0;ii < indent + 2;ii++) os.print(' ');
      os.print(net.quarania.util.FStruFormat.convertToString((byte [])e.nextElement()));
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0;ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os) {
    this.print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
};
