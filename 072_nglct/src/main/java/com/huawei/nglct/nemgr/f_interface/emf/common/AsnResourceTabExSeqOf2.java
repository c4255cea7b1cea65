/*
 * Holds an ordered list of AsnDevMaintenanceInfo records and converts it to and from an FStruct
 * SEQUENCE OF. Each element encodes or decodes itself in list order, between the sequence-of
 * opening call and a finishedBy call that gets the returned handle. print nests each element's
 * dump two spaces deeper.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTabExSeqOf2 extends java.util.Vector implements FStruct {

  public AsnResourceTabExSeqOf2(){
  }

  /**
   * Shallow copy: element objects are shared with arg, and an element of any other type fails the
   * cast.
   */
  public AsnResourceTabExSeqOf2(AsnResourceTabExSeqOf2 arg){
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) this.addElement(((com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevMaintenanceInfo)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()) ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevMaintenanceInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports the end of this sequence, and new elements are appended
    // after any already held.
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevMaintenanceInfo tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevMaintenanceInfo();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResourceTabExSeqOf2 --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    {
      Enumeration e = elements();
      while(e.hasMoreElements()) {
        if(!nonePrinted) os.println(',');
        nonePrinted = false;
        {
          for(int ii = 0; ii < indent + 2;ii++) os.print(' ');
        }
        
        ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnDevMaintenanceInfo)e.nextElement()).print(os,indent + 2);
        // Only the last element is followed by a newline, so at indent 0 the closing brace starts
        // its own line at column zero.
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
