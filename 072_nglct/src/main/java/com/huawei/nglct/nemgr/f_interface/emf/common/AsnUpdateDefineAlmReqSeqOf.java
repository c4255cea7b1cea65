/*
 * Ordered list of AsnDefineAlmStrc entries, serving as the almInfo part of AsnUpdateDefineAlmReq,
 * encoded as a SEQUENCE OF. serialize writes each entry in vector order inside one opened and
 * closed sequence-of. deserialize decodes fresh entries until the Decoder reports that sequence
 * finished, appending each. print nests each entry's dump two spaces deeper.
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
//File Name   : AsnUpdateDefineAlmReqSeqOf.java
//**************************************************


/** 请求的修改告警信息  */
@Deprecated
public class AsnUpdateDefineAlmReqSeqOf extends Vector implements FStruct {

  public AsnUpdateDefineAlmReqSeqOf() 
  { }

  /**
   * Shallow copy: the new vector refers to the same AsnDefineAlmStrc objects as arg.
   */
  public AsnUpdateDefineAlmReqSeqOf(AsnUpdateDefineAlmReqSeqOf arg) {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnDefineAlmStrc)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((AsnDefineAlmStrc)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  /**
   * Decoded entries are added after any already present, so reuse of an instance accumulates
   * entries.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      AsnDefineAlmStrc tmp = new AsnDefineAlmStrc();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * For an empty list, no element lines are printed, only the header, the opening-brace line and
   * the indented closing brace.
   */
  public void print(PrintStream os, int indent) {
    os.println("-- asn file name: AsnUpdateDefineAlmReqSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      ((AsnDefineAlmStrc)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

}
