/*
 * Keeps an ordered list of AddressControlList records and turns it into and out of an encoded
 * SEQUENCE OF, with each element encoding, decoding and printing itself. Both directions wrap the
 * elements between a sequence-open call and finishedBy, which is given the number that the open
 * call returned.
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
 * <ul>
 *  <li>序列类型：AuthorityReqSeqOf
 *  <li> 序列元素: AddressControlList<br>
 *
 *
 */
@Deprecated
public class AuthorityReqSeqOf extends Vector implements FStruct {

  public AuthorityReqSeqOf() {
    super();
  }

  /**
   * Shallow copy: the new list holds the same AddressControlList objects as arg. A null arg throws
   * NullPointerException.
   */
  public AuthorityReqSeqOf(AuthorityReqSeqOf arg) {
    super();
    for(Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement(((AddressControlList) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr=enc.serializeSequenceOf();
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      ((AddressControlList) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    // Decoded elements are appended after any the vector already holds. The loop ends once the
    // decoder reports that sequence seq_of_nr is complete.
    while(!dec.finishedBy(seq_of_nr)) {
      AddressControlList tmp=new AddressControlList();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  public void print(PrintStream os, int indent) {
    boolean noneprinted=true;
    os.println("-- asn file name: AuthorityReqSeqOf --");
    os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      if(!noneprinted) os.println(',');
      noneprinted=false;
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      ((AddressControlList) e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii=0;ii<indent;ii++) os.print(' ');
    // No newline is printed after the closing brace, so an enclosing print can follow it with a
    // comma.
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
}
