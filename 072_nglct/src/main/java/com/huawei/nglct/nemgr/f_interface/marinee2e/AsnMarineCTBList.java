/*
 * Holds an ordered list of AsnMarineCTB elements and converts it to and from an fstru SEQUENCE OF.
 * serialize opens a sequence-of, writes each element in Vector order, then closes it with the
 * number the encoder returned. deserialize opens one and keeps decoding and appending elements
 * until the decoder reports that sequence finished. print renders the list one element per
 * indented line.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnMarineCTBList 
  extends Vector implements FStruct
{
  // constructors
  public AsnMarineCTBList() {}
  /**
   * Copies element references, not the elements, so both lists share the same AsnMarineCTB
   * objects; an element of another type throws ClassCastException at the cast.
   */
  public AsnMarineCTBList(AsnMarineCTBList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((AsnMarineCTB)e.nextElement());
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_of_nr = enc.serializeSequenceOf();
    // elements
    for(Enumeration e = this.elements(); e.hasMoreElements();)
      ((AsnMarineCTB)e.nextElement()).serialize(enc);
    // finish
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
     throws FStruException
  {
    // start
    int seq_of_nr = dec.deserializeSequenceOf();
    // elements
    while(dec.finishedBy(seq_of_nr) == false)
    {
      AsnMarineCTB tmp = new AsnMarineCTB();
      tmp.deserialize(dec);
      this.addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    // start
    os.println("{ -- SEQUENCE OF --");
    // elements
    for(Enumeration e = this.elements(); e.hasMoreElements();)
    {
      // A comma goes before every element but the first, and only the last element is followed by
      // a newline before the closing brace.
      if(nonePrinted == false) os.println(',');
      nonePrinted = false;
      for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
      ((AsnMarineCTB)e.nextElement()).print(os,indent+2);
      if(e.hasMoreElements() == false) os.println();
    }
    // finish
    for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }
  public void print(PrintStream os) {print(os, 0);}
}
