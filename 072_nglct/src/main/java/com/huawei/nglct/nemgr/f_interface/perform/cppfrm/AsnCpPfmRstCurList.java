/*
 * Holds an ordered, growable list of AsnCpPfmRstCur records and moves it through the Encoder and
 * Decoder as one SEQUENCE OF, with each element writing or reading its own fields in turn. print
 * renders the list as indented text by handing each element to that element's own print.
 */
package com.huawei.nglct.nemgr.f_interface.perform.cppfrm;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCpPfmRstCurList
extends java.util.Vector
implements FStruct
{
  public AsnCpPfmRstCurList()
  {
    ;
  }

  /**
   * Copies element references only, so the new list and arg share the same AsnCpPfmRstCur objects;
   * arg must not be null.
   */
  public AsnCpPfmRstCurList(AsnCpPfmRstCurList arg)
  {
    java.util.Enumeration e = arg.elements();
    while(e.hasMoreElements())
      addElement((AsnCpPfmRstCur) e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while(e.hasMoreElements())
    {
      ((AsnCpPfmRstCur) e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until the decoder reports that the sequence opened above is used up; decoded
    // items are appended after any already in the list, so decode into an empty list to get only
    // the decoded ones.
    while(!dec.finishedBy(seq_of_nr))
    {
      AsnCpPfmRstCur tmp = new AsnCpPfmRstCur();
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
      // A comma line goes before every element but the first, and the last element gets a newline
      // instead. For example, two elements at indent 0 print as the header, two spaces and the
      // first, a comma line, two spaces and the second, a newline, then }; an empty list prints
      // just the header line and }.
      if(nonePrinted == false)
        os.println(',');
      nonePrinted = false;
      for(int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((AsnCpPfmRstCur) e.nextElement()).print(os, indent + 2);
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
