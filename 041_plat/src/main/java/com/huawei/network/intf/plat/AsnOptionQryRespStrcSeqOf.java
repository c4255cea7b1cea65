/*
 * Keeps AsnColumnValue items in a Vector and writes them as a sequence-of, in list order, each
 * through its own serialize. Decoding creates a new AsnColumnValue for each item until finishedBy
 * signals the end of the sequence, and print and toString render the items as an indented,
 * comma-separated block.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOptionQryRespStrcSeqOf extends java.util.Vector implements FStruct {
  public AsnOptionQryRespStrcSeqOf() {
  }

  /**
   * Only references are copied, so both lists hold the same AsnColumnValue objects; an element of
   * any other type raises ClassCastException.
   */
  public AsnOptionQryRespStrcSeqOf(AsnOptionQryRespStrcSeqOf p) {
    Enumeration enum1 = p.elements();
    while (enum1.hasMoreElements() == true) {
      addElement((AsnColumnValue) enum1.nextElement());
    }
  }

  public void serialize(Encoder p) throws FStruException {
    int seq_of_nr = p.serializeSequenceOf();
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      AsnColumnValue tmp1 = (AsnColumnValue) enum1.nextElement();
      tmp1.serialize(p);
    }
    p.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_of_nr = p.deserializeSequenceOf();
    // Because finishedBy is checked before each item, an empty sequence adds nothing; items are
    // appended to whatever the list already holds.
    while (p.finishedBy(seq_of_nr) == false) {
      AsnColumnValue tmp = new AsnColumnValue();
      tmp.deserialize(p);
      addElement(tmp);
    }
  }

  public void print(PrintStream str, int _pad) {
    boolean none = true;
    str.println("{ -- SEQUENCE OF --");
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      // The comma is printed before every item except the first, and each item is indented by _pad
      // + 2 spaces.
      if (none == false) str.println(',');
      none = false;
      for (int i = 0; i < _pad + 2 ; i++) str.print(' ');
      ((AsnColumnValue) enum1.nextElement()).print(str, _pad + 2);
      if (enum1.hasMoreElements() == false) str.println();
    }
    for (int i = 0; i < _pad; i++) str.print(' ');
    str.print('}');
  }

  public void print(PrintStream str) {
    print(str, 0);
  }

  public String toString() {
  java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
  java.io.PrintStream ps = new java.io.PrintStream(baos);
  print(ps);
  ps.close();
  return baos.toString();
  }
}
