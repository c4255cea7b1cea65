/*
 * Stores OperateAuthorityID entries in a Vector and converts them to and from an FStruct 'SEQUENCE
 * OF', each entry encoding and decoding itself in list order. print renders the list as
 * ASN.1-style text. Elements are cast to OperateAuthorityID wherever they are read, so a foreign
 * object in the Vector raises ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class OuterUserInfoSeqOf2 extends Vector implements FStruct {
 
	public OuterUserInfoSeqOf2() {
  }
  
  /**
  * is the copy constructor.
  */
	public OuterUserInfoSeqOf2(OuterUserInfoSeqOf2 arg) {
    // Shallow copy: the entries themselves are shared with arg.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((OperateAuthorityID)e.nextElement());
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE OF' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // The returned number ties the closing finishedBy call to this sequence, with all entries
    // encoded in between.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((OperateAuthorityID)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  /**
  * Decodes a 'SEQUENCE OF' structure.
  *
  *
  */
	public void deserialize(Decoder dec) throws FStruException {
    // New entries are appended after existing ones, so decoding into a non-empty list keeps the
    // old items in front.
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr)) {
      OperateAuthorityID tmp = new OperateAuthorityID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: OuterUserInfoSeqOf2 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      ((OperateAuthorityID)e.nextElement()).print(os, indent+2);
      // A newline is printed only after the last element, so when there are items the closing
      // brace starts its own line.
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii=0;ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os) {
    print(os,0);
  }
  
}
