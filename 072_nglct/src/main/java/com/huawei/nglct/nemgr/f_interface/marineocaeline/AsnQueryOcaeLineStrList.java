/*
 * Keeps an ordered, growable list of the query-line structures above. It encodes or decodes them
 * as a sequence-of, one element after another, each through its own serialize or deserialize.
 * print lists the elements inside a braced block, and toString returns that text.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryOcaeLineStrList extends Vector implements FStruct
{

  public AsnQueryOcaeLineStrList()
  {
  }

  /**
   * Adds the same element objects arg holds, not copies, so a change made to an element shows in
   * both lists.
   */
  public AsnQueryOcaeLineStrList(AsnQueryOcaeLineStrList arg)
  {
    Enumeration e = arg.elements();

    while (e.hasMoreElements())
    {
      addElement((AsnQueryOcaeLineStr)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();

    Enumeration e = elements();

    while (e.hasMoreElements())
    {
      ((AsnQueryOcaeLineStr)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Reads until finishedBy reports the sequence-of is done; each pass builds a fresh structure,
    // fills it and appends it after any elements already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnQueryOcaeLineStr tmp = new AsnQueryOcaeLineStr();

      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");

    Enumeration e = elements();

    while (e.hasMoreElements())
    {
      // A comma and line break come before every element but the first, and a line break follows
      // the last; an empty list prints only the header line and the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
      ((AsnQueryOcaeLineStr)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream bao = new ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(bao);
    print(ps);
    return bao.toString();
  }
}
