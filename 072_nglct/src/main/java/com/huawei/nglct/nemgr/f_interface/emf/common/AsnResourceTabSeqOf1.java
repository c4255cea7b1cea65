/*
 * Keeps AsnResAttrTab records in list order and maps them to and from an FStruct SEQUENCE OF.
 * serialize and deserialize pass the handle from the opening sequence-of call to finishedBy, and
 * each element encodes or decodes itself in between. print shows each element's own dump, indented
 * two extra spaces.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTabSeqOf1 extends java.util.Vector implements FStruct {

  public AsnResourceTabSeqOf1(){
  }

  /**
   * Copies references only, so both lists then point at the same AsnResAttrTab objects.
   */
  public AsnResourceTabSeqOf1(AsnResourceTabSeqOf1 arg){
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
    // finishedBy ends the loop once the sequence's elements are used up, and decoded records are
    // added after any existing ones.
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnResAttrTab();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResourceTabSeqOf1 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    {
      Enumeration e = elements();
      while(e.hasMoreElements()) {
        // The nonePrinted flag puts a comma between elements and none before the first one.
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
