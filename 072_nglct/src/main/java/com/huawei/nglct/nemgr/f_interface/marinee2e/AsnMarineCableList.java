/*
 * Holds an ordered list of AsnMarineCable records and converts it to and from an fstru SEQUENCE
 * OF. serialize writes each record in list order inside one sequence-of, closed by finishedBy with
 * the number serializeSequenceOf returned. deserialize builds a fresh AsnMarineCable per encoded
 * element until the decoder reports the end. print nests each record two spaces deeper than the
 * list.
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
public class AsnMarineCableList 
  extends Vector implements FStruct
{
  // constructors
  public AsnMarineCableList() {}
  /**
   * Copies only the references, so both lists share the same AsnMarineCable objects; use the
   * AsnMarineCable copy constructor for independent records.
   */
  public AsnMarineCableList(AsnMarineCableList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((AsnMarineCable)e.nextElement());
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_of_nr = enc.serializeSequenceOf();
    // elements
    for(Enumeration e = this.elements(); e.hasMoreElements();)
      ((AsnMarineCable)e.nextElement()).serialize(enc);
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
      // A new object per element is required because each one is added to the list and keeps the
      // decoded values.
      AsnMarineCable tmp = new AsnMarineCable();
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
      // The comma comes before an element rather than after, so the last element is never followed
      // by one.
      if(nonePrinted == false) os.println(',');
      nonePrinted = false;
      for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
      ((AsnMarineCable)e.nextElement()).print(os,indent+2);
      if(e.hasMoreElements() == false) os.println();
    }
    // finish
    for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }
  public void print(PrintStream os) {print(os, 0);}
}
