/*
 * Groups AsnOtherToFMRegisteEFDCondition entries in a Vector and encodes them as a sequence-of,
 * each entry written through its own serialize in list order. Decoding reads fresh entries until
 * the decoder reports the end of the sequence, and print and toString give the indented text form.
 */
package com.huawei.network.intf.plat;

import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnOtherToFMRegisteEFDList extends java.util.Vector implements FStruct {
  public AsnOtherToFMRegisteEFDList() {
  }

  /**
   * Shallow copy: the new list holds the same condition objects as p, so a change made to an entry
   * through one list shows in the other.
   */
  public AsnOtherToFMRegisteEFDList(AsnOtherToFMRegisteEFDList p) {
    Enumeration enum1 = p.elements();
    while (enum1.hasMoreElements() == true) {
      addElement((AsnOtherToFMRegisteEFDCondition) enum1.nextElement());
    }
  }

  public void serialize(Encoder p) throws FStruException {
    int seq_of_nr = p.serializeSequenceOf();
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      AsnOtherToFMRegisteEFDCondition tmp1 = (AsnOtherToFMRegisteEFDCondition) enum1.nextElement();
      tmp1.serialize(p);
    }
    p.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder p) throws FStruException {
    int seq_of_nr = p.deserializeSequenceOf();
    // The end check runs before each read, so an encoding with no entries leaves the list
    // unchanged; new entries are added after existing ones.
    while (p.finishedBy(seq_of_nr) == false) {
      AsnOtherToFMRegisteEFDCondition tmp = new AsnOtherToFMRegisteEFDCondition();
      tmp.deserialize(p);
      addElement(tmp);
    }
  }

  public void print(PrintStream str, int _pad) {
    boolean none = true;
    str.println("{ -- SEQUENCE OF --");
    Enumeration enum1 = elements();
    while (enum1.hasMoreElements() == true) {
      // Commas separate the entries, and only the last is followed by a newline before the closing
      // brace.
      if (none == false) str.println(',');
      none = false;
      for (int i = 0; i < _pad + 2 ; i++) str.print(' ');
      ((AsnOtherToFMRegisteEFDCondition) enum1.nextElement()).print(str, _pad + 2);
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
