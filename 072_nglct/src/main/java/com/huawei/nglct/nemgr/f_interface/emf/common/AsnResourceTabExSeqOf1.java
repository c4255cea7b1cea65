/*
 * Holds an ordered list of AsnResAttrTab records and converts it to and from an FStruct SEQUENCE
 * OF. Encoding and decoding handle the elements in list order, between an opening call and a
 * finishedBy call that gets the handle the opening call returned. print nests each element's own
 * dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTabExSeqOf1 extends java.util.Vector implements FStruct {

  public AsnResourceTabExSeqOf1(){
  }

  /**
   * Shallow copy: the new list shares arg's element objects, and an element that is not an
   * AsnResAttrTab fails the cast.
   */
  public AsnResourceTabExSeqOf1(AsnResourceTabExSeqOf1 arg){
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) this.addElement(((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()) ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded elements are appended, so any existing contents stay in front of them.
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResourceTabExSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    {
      Enumeration e = elements();
      while(e.hasMoreElements()) {
        // A comma goes after every element except the last, and an empty list prints only the
        // header and the braces.
        if(!nonePrinted) os.println(',');
        nonePrinted = false;
        {
          for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
        }
        
        ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab)e.nextElement()).print(os,indent + 2);
        if(!e.hasMoreElements()) os.println();
      }
    }
    for(int ii = 0; ii < indent;ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    this.print(os, 0);
  }

}
