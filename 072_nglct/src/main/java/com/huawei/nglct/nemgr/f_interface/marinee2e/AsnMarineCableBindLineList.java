/*
 * Holds an ordered list of AsnMarineCableBindLine entries and converts it to and from an fstru
 * SEQUENCE OF. serialize brackets the entries between serializeSequenceOf and finishedBy with the
 * number the first call returned. deserialize creates a new entry for each encoded one until the
 * decoder reports the sequence finished. print shows the list as an indented block with
 * comma-separated entries.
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
public class AsnMarineCableBindLineList 
  extends Vector implements FStruct
{
  // constructors
  public AsnMarineCableBindLineList() {}
  /**
   * Shallow copy: the new list holds the same entry objects as arg, so changing an entry through
   * one list is seen through the other.
   */
  public AsnMarineCableBindLineList(AsnMarineCableBindLineList arg)
  {
    for(Enumeration e = arg.elements(); e.hasMoreElements();)
      this.addElement((AsnMarineCableBindLine)e.nextElement());
  }

  // methods
  public void serialize(Encoder enc)
     throws FStruException
  {
    // start
    int seq_of_nr = enc.serializeSequenceOf();
    // elements
    for(Enumeration e = this.elements(); e.hasMoreElements();)
      ((AsnMarineCableBindLine)e.nextElement()).serialize(enc);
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
      AsnMarineCableBindLine tmp = new AsnMarineCableBindLine();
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
      // Every entry but the first is preceded by a comma and newline; with three entries that
      // gives two commas, and a final newline only after the third.
      if(nonePrinted == false) os.println(',');
      nonePrinted = false;
      for(int ii=0;ii<(indent+2);ii++){os.print(' ');}
      ((AsnMarineCableBindLine)e.nextElement()).print(os,indent+2);
      if(e.hasMoreElements() == false) os.println();
    }
    // finish
    for(int ii=0;ii<indent;ii++){os.print(' ');}
    os.print('}');
  }
  public void print(PrintStream os) {print(os, 0);}
}
