/*
 * A growable list of AsnUserInfo entries encoded as a sequence-of. Elements are written in list
 * order, decoded until the library reports the sequence finished, and printed comma-separated
 * inside braces. Each element is cast to AsnUserInfo, so any other type in the list makes
 * serialize, print or the copy constructor throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnUserInfoList extends Vector implements FStruct
{
  public AsnUserInfoList(){}

  public AsnUserInfoList(AsnUserInfoList arg)
  {
    Enumeration e = arg.elements();
    // The new list holds the same AsnUserInfo objects as arg, not copies of them.
    while (e.hasMoreElements())
      addElement((AsnUserInfo)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) 
      ((AsnUserInfo)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded entries are appended to any already present; an empty encoded sequence leaves the
    // list unchanged.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnUserInfo tmp = new AsnUserInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii; 
    boolean nonePrinted =  true;
    os.println("-- asn file name: AsnUserInfoList --");
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((AsnUserInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    } 
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
