/*
 * Keeps an ordered list of AsnPfmComPress entries and encodes it as a sequence-of. Each entry
 * writes, reads and prints its own four integers, while this class adds the sequence-of framing
 * and the separators between entries. On decode, entries are created until the decoder says the
 * sequence opened here is finished.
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
public class AsnPfmComPressList extends Vector implements FStruct
{

  // Constructors
  public AsnPfmComPressList()
  {}

  /**
   * The new list holds the same AsnPfmComPress objects as arg, not copies of them; a null arg
   * throws NullPointerException.
   */
  public AsnPfmComPressList(AsnPfmComPressList arg)
  {
    Enumeration e = arg.elements();

    while(e.hasMoreElements())
    {
    	addElement((AsnPfmComPress)e.nextElement());
    }
  }

  // Methods
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr;

    // An empty list writes only the open and the close; any element that is not an AsnPfmComPress
    // throws ClassCastException at the cast.
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();

    while(e.hasMoreElements())
    {
      ((AsnPfmComPress)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr;

    seq_of_nr = dec.deserializeSequenceOf();

    // Appends to the current contents instead of replacing them, one new entry for each encoded
    // item.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnPfmComPress tmp = new AsnPfmComPress();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    boolean nonePrinted = true;
    os.println("-- asn file name: AsnPfmComPressList --");

    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while(e.hasMoreElements())
    {
      if (!nonePrinted)
          os.println(',');
      nonePrinted = false;

      for (ii=0; ii<(indent+2); ii++)
          os.print(' ');
      ((AsnPfmComPress)e.nextElement()).print( os, indent+2 );
      // The newline after the last entry puts the closing brace on its own line, indented by
      // indent.
      if (!e.hasMoreElements())
          os.println();
    }
    for (ii=0; ii<indent; ii++)
        os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
