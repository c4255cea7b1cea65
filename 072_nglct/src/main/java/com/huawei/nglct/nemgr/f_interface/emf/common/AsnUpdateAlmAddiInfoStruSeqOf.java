/*
 * Holds an ordered, growable list of AsnDistinguishedResource elements and converts it to and from
 * an encoded SEQUENCE OF. serialize opens a sequence-of on the Encoder, writes each element in
 * list order, then closes it with the number it got back. deserialize mirrors this: it reads
 * elements until the Decoder reports that same sequence finished. print writes a readable nested
 * dump and passes indent+2 down to each element.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//**************************************************
//File Name   : AsnUpdateAlmAddiInfoStruSeqOf.java
//**************************************************


/** 添加辅助信息  */
@Deprecated
public class AsnUpdateAlmAddiInfoStruSeqOf extends Vector implements FStruct {

  public AsnUpdateAlmAddiInfoStruSeqOf() 
  { }

  /**
   * Copies only the list. The new vector holds the same element objects as arg, so a change made
   * to an element through either list shows in both.
   */
  public AsnUpdateAlmAddiInfoStruSeqOf(AsnUpdateAlmAddiInfoStruSeqOf arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnDistinguishedResource)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnDistinguishedResource)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decoded elements are appended to whatever the list already holds, so call this on an empty
   * instance to get exactly the decoded content.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnDistinguishedResource tmp = new AsnDistinguishedResource();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateAlmAddiInfoStruSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnDistinguishedResource)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
