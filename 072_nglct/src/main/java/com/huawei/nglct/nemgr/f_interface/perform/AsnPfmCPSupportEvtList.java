/*
 * Keeps an ordered list of AsnPfmCPSupportEvt entries and encodes it as a sequence-of, with each
 * entry writing and reading its own contents. serialize opens the sequence-of, writes the entries
 * in list order and closes it with the handle it got. deserialize keeps creating entries until the
 * decoder says that handle's sequence is finished; print separates the entries with commas.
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
public class AsnPfmCPSupportEvtList extends Vector implements FStruct
{

  // Constructors
  public AsnPfmCPSupportEvtList()
  {}

  /**
   * The entries are shared with arg rather than duplicated, and a null arg throws
   * NullPointerException.
   */
  public AsnPfmCPSupportEvtList(final AsnPfmCPSupportEvtList arg)
  {
    Enumeration e = arg.elements();

    while(e.hasMoreElements())
    {
      addElement((AsnPfmCPSupportEvt)e.nextElement());
    }
  }

  // Methods
  public void serialize(final Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // Any object in this raw Vector that is not an AsnPfmCPSupportEvt makes the cast in the loop
    // throw ClassCastException.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while(e.hasMoreElements())
    {
      ((AsnPfmCPSupportEvt)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();

    // Each decoded entry is a new object added at the end, after any entries already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnPfmCPSupportEvt tmp = new AsnPfmCPSupportEvt();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(final PrintStream os, final int indent)
  {
    int ii;
    boolean nonePrinted = true;
    os.println("-- asn file name: AsnPfmCPSupportEvtList --");

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      // The flag puts the comma between entries and never after the last; the newline only comes
      // after the final entry.
      if (!nonePrinted)
          os.println(',');
      nonePrinted = false;

      for (ii=0; ii<(indent+2); ii++)
          os.print(' ');
      ((AsnPfmCPSupportEvt)e.nextElement()).print( os, indent+2 );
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
