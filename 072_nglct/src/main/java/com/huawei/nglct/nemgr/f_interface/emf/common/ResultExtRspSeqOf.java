/*
 * Holds AsnPara items for a response's parameter list and encodes or decodes them as one FStruct
 * 'SEQUENCE OF', with an ASN.1-style text dump. Each member that reads the list casts elements to
 * AsnPara, so another type stored via the Vector API fails there with ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import com.huawei.network.intf.plat.AsnPara;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class ResultExtRspSeqOf extends Vector implements FStruct {
 
	public ResultExtRspSeqOf() {
  }
  
  /**
  * is the copy constructor.
  */
	public ResultExtRspSeqOf(ResultExtRspSeqOf arg) {
    // The copy shares the AsnPara objects with arg rather than cloning them.
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) addElement((AsnPara)e.nextElement());
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE OF' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    // All elements are encoded between this call and finishedBy with the returned number.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnPara)e.nextElement()).serialize(enc);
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
    // Each pass creates a fresh AsnPara and appends it after any existing elements; an empty
    // sequence adds none.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnPara tmp = new AsnPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: ResultExtRspSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // A comma is printed before every element but the first.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii=0;ii<indent+2; ii++) os.print(' ');
      ((AsnPara)e.nextElement()).print(os, indent+2);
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
