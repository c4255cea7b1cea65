/*
 * Keeps an ordered list of OperateAuthorityID values and converts it to and from an encoded
 * SEQUENCE OF, with each element handling its own encoding, decoding and printing.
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
 *  <li>序列类型：AuthorityReqSeqOf1
 *  <li> 序列元素: OperateAuthorityID<br>
 *
 *
 */
@Deprecated
public class AuthorityReqSeqOf1 extends Vector implements FStruct {

  public AuthorityReqSeqOf1() {
    super();
  }

  /**
   * The copy shares the same OperateAuthorityID objects with arg. The cast fails with
   * ClassCastException if arg holds any other type.
   */
  public AuthorityReqSeqOf1(AuthorityReqSeqOf1 arg) {
    super();
    for(Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement(((OperateAuthorityID) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    // serializeSequenceOf returns a number that finishedBy needs afterwards to close the same
    // sequence. An empty list just opens and closes it.
    int seq_of_nr=enc.serializeSequenceOf();
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      ((OperateAuthorityID) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      OperateAuthorityID tmp=new OperateAuthorityID();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  public void print(PrintStream os, int indent) {
    boolean noneprinted=true;
    os.println("-- asn file name: AuthorityReqSeqOf1 --");
    os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      // noneprinted keeps the comma off the first element. For two elements at indent 0 the body
      // is: two spaces, the first element, a comma and newline, two spaces, the second element, a
      // newline, then the closing brace.
      if(!noneprinted) os.println(',');
      noneprinted=false;
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      ((OperateAuthorityID) e.nextElement()).print(os,indent+2);
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
}
