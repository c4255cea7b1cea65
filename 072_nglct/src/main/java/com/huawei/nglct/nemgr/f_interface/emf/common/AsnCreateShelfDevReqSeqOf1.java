/*
 * Holds an ordered list of AsnResAttrTab records, writes them to an Encoder and reads them back
 * from a Decoder as one SEQUENCE OF, and can print itself as indented text. Because it extends the
 * raw Vector, any object can be added. The copy constructor, serialize and print cast every
 * element to AsnResAttrTab, so any other element type throws ClassCastException there.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// class AsnCreateShelfDevReqSeqOf1
@Deprecated
public class AsnCreateShelfDevReqSeqOf1 extends Vector implements FStruct
{
  // Construction
  public AsnCreateShelfDevReqSeqOf1()
  {
  }

  /**
   * The copy is shallow: both lists then hold the same AsnResAttrTab objects, so a change made
   * through one list shows in the other.
   */
  public AsnCreateShelfDevReqSeqOf1(AsnCreateShelfDevReqSeqOf1 arg)
  {
    // shares the element instances of the source list
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnResAttrTab)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnResAttrTab)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // Decoded elements are appended to what the list already holds, so decoding into a non-empty
    // list keeps the old entries ahead of the new ones.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnResAttrTab tmp = new AsnResAttrTab();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnCreateShelfDevReqSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
	os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
	os.print(' ');
      ((AsnResAttrTab) e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
	os.println();
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

}
