/*
 * Keeps an ordered, growable list of AsnIFSWState records and encodes it as a SEQUENCE OF, with
 * each element using its own serialize and deserialize; print lists the elements comma separated
 * at one deeper indent.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnIFSWStateList
      extends Vector
      implements FStruct
{
  public AsnIFSWStateList()
  {
  }

  /**
   * The new list holds the source's element objects rather than copies, so a change to an element
   * shows in both lists.
   */
  public AsnIFSWStateList(AsnIFSWStateList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnIFSWState)e.nextElement());
  }

  public void serialize(Encoder enc)
          throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration e = elements(); e.hasMoreElements();)
      ((AsnIFSWState)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
          throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads elements until finishedBy reports the end of the SEQUENCE OF, so an empty encoding
    // adds nothing. Decoded elements are appended after any already present.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnIFSWState tmp = new AsnIFSWState();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
        ((AsnIFSWState)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
