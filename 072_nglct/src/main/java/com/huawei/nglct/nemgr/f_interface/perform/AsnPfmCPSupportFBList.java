/*
 * Keeps an ordered list of AsnPfmCPSupportFB entries and moves it through the fstru encoder and
 * decoder as a sequence-of. The handle returned when the sequence-of opens is used to close it
 * after serializing and to tell deserialize when to stop reading entries. Each entry handles its
 * own content, and print adds commas between entries plus the indentation around them.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPfmCPSupportFBList extends Vector implements FStruct
{

  // Constructors
  public AsnPfmCPSupportFBList()
  {}

  /**
   * Copies references only, so both lists point at the same entry objects; a null arg throws
   * NullPointerException.
   */
  public AsnPfmCPSupportFBList(final AsnPfmCPSupportFBList arg)
  {
    Enumeration e = arg.elements();

    while(e.hasMoreElements())
    {
      addElement((AsnPfmCPSupportFB)e.nextElement());
    }
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // Entries are written in list order, and any stored object that is not an AsnPfmCPSupportFB
    // throws ClassCastException at the cast.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while(e.hasMoreElements())
    {
      ((AsnPfmCPSupportFB)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();

    // New entries are appended after any existing ones, so the list is not reset before decoding.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnPfmCPSupportFB tmp = new AsnPfmCPSupportFB();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;
    boolean nonePrinted = true;
    os.println("-- asn file name: AsnPfmCPSupportFBList --");

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      if (!nonePrinted)
          os.println(',');
      nonePrinted = false;

      for (ii=0; ii<(indent+2); ii++)
          os.print(' ');
      ((AsnPfmCPSupportFB)e.nextElement()).print( os, indent+2 );
      if (!e.hasMoreElements())
          os.println();
    }
    for (ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
  }

  public void print(final PrintStream os)
  {
    print(os, 0);
  }
}
