/*
 * A growable list of AsnSwitch entries that encodes as a sequence-of. serialize writes each
 * element in list order, deserialize appends decoded elements until the library reports the end,
 * and print lists them comma-separated inside braces. Elements are cast to AsnSwitch, so any other
 * type in the list makes these methods throw ClassCastException.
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
public class AsnSwitchSeqOf extends Vector implements FStruct
{
  public AsnSwitchSeqOf(){}

  public AsnSwitchSeqOf(AsnSwitchSeqOf arg)
  {
    Enumeration e = arg.elements();
    // The same AsnSwitch objects are added, not copies, so changing an entry through one list
    // shows in the other.
    while (e.hasMoreElements())
      addElement((AsnSwitch)e.nextElement());
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = this.elements();
    while (e.hasMoreElements()) 
      ((AsnSwitch)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException{
    int seq_of_nr = dec.deserializeSequenceOf();
    // Elements are appended to whatever the list already holds; it is not cleared first. An empty
    // encoded sequence adds nothing.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnSwitch tmp = new AsnSwitch();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    int ii; 
    boolean nonePrinted =  true;
    os.println("-- asn file name: AsnSwitchSeqOf --");
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = this.elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      ((AsnSwitch)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    } 
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
