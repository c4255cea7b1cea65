/*
 * Keeps an ordered list of AsnPara parameters and converts it to and from an encoded SEQUENCE OF,
 * with each element doing its own encoding, decoding and printing.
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

/**
 * <ul>
 *  <li>序列类型：AuthorityReqSeqOf2
 *  <li> 序列元素: AsnPara<br>
 *
 *
 */
@Deprecated
public class AuthorityReqSeqOf2 extends Vector implements FStruct {

  public AuthorityReqSeqOf2() {
    super();
  }

  /**
   * arg must be non-null. Its AsnPara objects are shared, not cloned, by the new list.
   */
  public AuthorityReqSeqOf2(AuthorityReqSeqOf2 arg) {
    super();
    for(Enumeration e=arg.elements();e.hasMoreElements();) {
      addElement(((AsnPara) e.nextElement()));
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr=enc.serializeSequenceOf();
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      ((AsnPara) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr=dec.deserializeSequenceOf();
    while(!dec.finishedBy(seq_of_nr)) {
      // A fresh AsnPara is made for every encoded element, so decoded objects are never shared
      // with the earlier contents.
      AsnPara tmp=new AsnPara();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  
  public void print(PrintStream os, int indent) {
    boolean noneprinted=true;
    os.println("-- asn file name: AuthorityReqSeqOf2 --");
    os.println("{ -- SEQUENCE OF --");
    Enumeration e=elements();
    for(;e.hasMoreElements();) {
      if(!noneprinted) os.println(',');
      noneprinted=false;
      for(int ii=0;ii<indent+2;ii++) os.print(' ');
      ((AsnPara) e.nextElement()).print(os,indent+2);
      // Only the last element is ended with a bare newline; each earlier one got its line end from
      // the comma printed before the next element. With no elements, nothing appears between the
      // header and the brace.
      if(!e.hasMoreElements()) os.println();
    }
    for(int ii=0;ii<indent;ii++) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) {
    print(os,0);
  }
}
