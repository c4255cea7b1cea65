/*
 * Holds an ordered, growable list of AsnCpPfmRstHis records and moves it through the Encoder and
 * Decoder as one SEQUENCE OF, with each element handling its own fields. print renders the list as
 * indented text by calling each element's print.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstHisList
extends java.util.Vector
implements FStruct
{
  public AsnCpPfmRstHisList()
  {
    ;
  }

  /**
   * Copies element references only, so the new list shares its AsnCpPfmRstHis objects with arg.
   */
  public AsnCpPfmRstHisList(AsnCpPfmRstHisList arg)
  {
    java.util.Enumeration e = arg.elements();
    while(e.hasMoreElements())
      addElement((AsnCpPfmRstHis) e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((AsnCpPfmRstHis) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Keeps decoding records until the decoder reports the sequence is used up; new records are
    // appended after any already present.
    while(!dec.finishedBy(seq_of_nr))
    {
      AsnCpPfmRstHis tmp = new AsnCpPfmRstHis();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while(e.hasMoreElements())
    {
      // A comma line goes between elements and a newline after the last. For example, one element
      // at indent 4 prints the header, six spaces and the element, a newline, four spaces, then }.
      if(nonePrinted == false)
        os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((AsnCpPfmRstHis) e.nextElement()).print(os, indent + 2);
      if(e.hasMoreElements() == false)
        os.println();
    }
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }
}
