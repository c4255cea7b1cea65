/*
 * Keeps an ordered, growable list of AsnOptionQryRespStrc entries on top of Vector and encodes it
 * as a sequence-of, writing the elements one after another in list order. Decoding reads elements
 * until the decoder reports the sequence finished. print lays the elements out as indented blocks,
 * and toString returns that text.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOptionQryRespList extends java.util.Vector implements FStruct {
  public AsnOptionQryRespList() {
  }

  /**
   * Copies only the references, so both lists share the same element objects; an element in p that
   * is not an AsnOptionQryRespStrc raises ClassCastException.
   */
  public AsnOptionQryRespList(AsnOptionQryRespList p) {
    Enumeration enum1 = p.elements();
    while (enum1.hasMoreElements() == true) {
      addElement((AsnOptionQryRespStrc) enum1.nextElement());
    }
  }

  public void serialize(Encoder p) throws FStruException {
    int seq_of_nr = p.serializeSequenceOf();
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      AsnOptionQryRespStrc tmp1 = (AsnOptionQryRespStrc) enum1.nextElement();
      tmp1.serialize(p);
    }
    p.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_of_nr = p.deserializeSequenceOf();
    // finishedBy is tested before each element, so an empty encoded list adds nothing; decoded
    // entries are appended after any this list already holds.
    while (p.finishedBy(seq_of_nr) == false) {
      AsnOptionQryRespStrc tmp = new AsnOptionQryRespStrc();
      tmp.deserialize(p);
      addElement(tmp);
    }
  }

  /**
   * A comma ends each element except the last, and a newline follows the last one; an empty list
   * prints the header line and then the brace.
   */
  public void print(PrintStream str, int _pad) {
    boolean none = true;
    str.println("{ -- SEQUENCE OF --");
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      if (none == false) str.println(',');
      none = false;
      for (int i = 0; i < _pad + 2 ; i++) str.print(' ');
      ((AsnOptionQryRespStrc) enum1.nextElement()).print(str, _pad + 2);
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
