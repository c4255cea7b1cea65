/*
 * Keeps a Vector of AsnModifyResGroup records that encodes as a SEQUENCE OF. serialize has each
 * element write itself between an opening marker and finishedBy. deserialize builds a fresh
 * AsnModifyResGroup for each encoded entry until finishedBy signals the end. Elements are read
 * back by cast, so an element of any other type added through the raw Vector API throws
 * ClassCastException during serialize or print.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnNotifyResGroupList
  extends Vector
  implements FStruct
{
  public AsnNotifyResGroupList() {}
  
  /**
   * Adds the same element references as arg, so both lists share the AsnModifyResGroup objects.
   */
  public AsnNotifyResGroupList(AsnNotifyResGroupList arg)
  {
    for (Enumeration e = arg.elements(); e.hasMoreElements();) {
      addElement((AsnModifyResGroup)(AsnModifyResGroup)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();) {
      ((AsnModifyResGroup)(AsnModifyResGroup)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnModifyResGroup tmp = new AsnModifyResGroup();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnNotifyResGroupList --");
    
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements();)
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnModifyResGroup)(AsnModifyResGroup)e.nextElement()).print(os, indent + 2);
      // Checks hasMoreElements after nextElement to spot the last element, which gets a newline
      // instead of a trailing comma.
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
