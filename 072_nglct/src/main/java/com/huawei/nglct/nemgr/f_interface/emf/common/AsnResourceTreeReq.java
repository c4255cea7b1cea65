/*
 * Stores a list of AsnResourceReq entries and maps it to and from an FStruct SEQUENCE OF. Entries
 * are encoded and decoded one at a time in list order, between the opening sequence-of call and
 * finishedBy with its handle. print nests every entry's own dump two spaces deeper under a header.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnResourceTreeReq extends java.util.Vector implements FStruct {

  public AsnResourceTreeReq(){
  }

  /**
   * Shallow copy of arg's entries, each of which must be an AsnResourceReq or the cast throws.
   */
  public AsnResourceTreeReq(AsnResourceTreeReq arg){
    Enumeration e = arg.elements();
    while(e.hasMoreElements()) this.addElement(((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResourceReq)e.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while(e.hasMoreElements()) ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResourceReq)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Each pass builds a fresh AsnResourceReq, fills it from the decoder and appends it, until
    // finishedBy reports the end.
    while (!dec.finishedBy(seq_of_nr)) {
      com.huawei.nglct.nemgr.f_interface.emf.common.AsnResourceReq tmp = new com.huawei.nglct.nemgr.f_interface.emf.common.AsnResourceReq();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    os.println("-- asn file name: AsnResourceTreeReq --");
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
        
        ((com.huawei.nglct.nemgr.f_interface.emf.common.AsnResourceReq)e.nextElement()).print(os,indent + 2);
        // A line break follows the final entry so the closing brace starts its own line.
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
