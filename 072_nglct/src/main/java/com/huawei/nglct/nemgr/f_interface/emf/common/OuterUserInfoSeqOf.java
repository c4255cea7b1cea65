/*
 * Holds AddressControlList items in a Vector, writes and reads them as one FStruct 'SEQUENCE OF',
 * and prints them as ASN.1-style text. The copy constructor, serialize and print cast each element
 * to AddressControlList, so an object of any other type stored through the Vector API fails there
 * with ClassCastException.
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
public class OuterUserInfoSeqOf extends Vector implements FStruct {
 
	public OuterUserInfoSeqOf() {
  }
  
  /**
  * is the copy constructor.
  */
	public OuterUserInfoSeqOf(OuterUserInfoSeqOf arg) {
    // Only references are copied, so both vectors share the same AddressControlList objects.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((AddressControlList)e.nextElement());
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE OF' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // This number is passed to finishedBy after the last element, which closes the sequence.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AddressControlList)e.nextElement()).serialize(enc);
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
    // Decoded items go after any the vector already holds; an empty sequence adds none.
    while (!dec.finishedBy(seq_of_nr)) {
      AddressControlList tmp = new AddressControlList();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: OuterUserInfoSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma goes before each element except the first, and the closing brace is printed
      // without a trailing newline.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      ((AddressControlList)e.nextElement()).print(os, indent+2);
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
