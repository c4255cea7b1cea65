/*
 * Wraps a Vector of ManagableAuthorityID values so it can be encoded and decoded as an FStruct
 * 'SEQUENCE OF' and printed in ASN.1 notation. Encoding hands each element the same Encoder in
 * list order, and decoding rebuilds elements one by one until the sequence ends. Each access casts
 * to ManagableAuthorityID, so another type fails with ClassCastException.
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
public class OuterUserInfoSeqOf3 extends Vector implements FStruct {
 
	public OuterUserInfoSeqOf3() {
  }
  
  /**
  * is the copy constructor.
  */
	public OuterUserInfoSeqOf3(OuterUserInfoSeqOf3 arg) {
    // Copies element references, not the ManagableAuthorityID objects.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((ManagableAuthorityID)e.nextElement());
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE OF' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // Opens the sequence; finishedBy with this number must follow the last element.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((ManagableAuthorityID)e.nextElement()).serialize(enc);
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
    // Loops until the decoder signals the end; zero encoded elements add nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      ManagableAuthorityID tmp = new ManagableAuthorityID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: OuterUserInfoSeqOf3 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      // Each element line gets indent+2 spaces and is passed the same deeper indent for its own
      // nested output.
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      ((ManagableAuthorityID)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    // The closing brace uses the caller's indent and ends without a newline.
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
