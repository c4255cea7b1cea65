/*
 * Keeps a Vector of GroupAttr values, moves it to and from an FStruct 'SEQUENCE OF' encoding, and
 * dumps it as ASN.1-style text. Every member that walks the list casts its elements to GroupAttr,
 * so other objects added through the Vector API fail there with ClassCastException.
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
public class OuterUserInfoSeqOf1 extends Vector implements FStruct {
 
	public OuterUserInfoSeqOf1() {
  }
  
  /**
  * is the copy constructor.
  */
	public OuterUserInfoSeqOf1(OuterUserInfoSeqOf1 arg) {
    // The new list shares the GroupAttr objects of arg; they are not cloned.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((GroupAttr)e.nextElement());
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE OF' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // Elements must be written between this call and finishedBy with the same number.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((GroupAttr)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  /**
  * Decodes a 'SEQUENCE OF' structure.
  *
  *
  */
	public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads GroupAttr items until the decoder reports the end of this sequence, appending each one
    // to any existing content.
    while (!dec.finishedBy(seq_of_nr)) {
      GroupAttr tmp = new GroupAttr();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: OuterUserInfoSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      ((GroupAttr)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    // For an empty list the output is just the two header lines and the brace at the given indent.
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
