/*
 * Keeps an ordered list of node-creation requests and encodes it as a SEQUENCE OF, with each
 * element encoding itself in list order. Decoding reads elements until the decoder reports the end
 * of the SEQUENCE OF. The list is a raw Vector, so every element is cast to AsnEmsIfCreateNodeReq
 * on use, and any other element type makes serialize or print throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 
 * This class implements the asn1 type AsnEmsIfCreateDevReqSeqOf.
 * 
 */

@Deprecated
public class AsnEmsIfCreateDevReqSeqOf extends Vector implements FStruct {

  // for normal deserializing and serializing
  public AsnEmsIfCreateDevReqSeqOf() {
  }

  // copies the element references of arg
  public AsnEmsIfCreateDevReqSeqOf(AsnEmsIfCreateDevReqSeqOf arg) {
    Enumeration e=arg.elements();
    while (e.hasMoreElements())
      addElement((AsnEmsIfCreateNodeReq)((AsnEmsIfCreateNodeReq)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    // The number returned here is handed to finishedBy to close the SEQUENCE OF after the last
    // element.
    int seq_of_nr=enc.serializeSequenceOf();
    Enumeration e=elements();
    while (e.hasMoreElements())
      ((AsnEmsIfCreateNodeReq)((AsnEmsIfCreateNodeReq)e.nextElement())).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. New
    // elements are appended after any existing contents.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmsIfCreateNodeReq tmp=new AsnEmsIfCreateNodeReq();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os,int indent) {
    os.println("-- asn file name: AsnEmsIfCreateDevReqSeqOf --");
    // Tracks whether a separator is needed: the comma goes before every element but the first, and
    // the newline comes after the last.
    boolean nonePrinted=true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted=false;
      for (int ii=0;ii<indent+2;ii++) os.print(' ');
      ((AsnEmsIfCreateNodeReq)((AsnEmsIfCreateNodeReq)e.nextElement())).print(os,indent+2);
      if (!e.hasMoreElements())
        os.println();
    }
    // With no elements, the closing brace follows the header line directly.
    for (int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os,0);
  }
}
