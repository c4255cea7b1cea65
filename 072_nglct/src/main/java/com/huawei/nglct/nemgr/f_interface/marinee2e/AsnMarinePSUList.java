/*
 * Ordered list of AsnMarinePSU elements. It encodes as a sequence-of, decodes by appending fresh
 * elements until the decoder reports the sequence closed, and prints its elements comma-separated
 * inside braces.
 */
package com.huawei.nglct.nemgr.f_interface.marinee2e;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * PSU列表
 * @deprecated
 *
 */

@Deprecated
public class AsnMarinePSUList extends Vector implements FStruct
{
  public AsnMarinePSUList()
  {
  }

  public AsnMarinePSUList(AsnMarinePSUList arg) {
    // Adds each of arg's element references in order, so the two lists share element objects; an
    // element that isn't an AsnMarinePSU throws ClassCastException.
    for (Enumeration en = arg.elements(); en.hasMoreElements(); this.addElement((AsnMarinePSU)(AsnMarinePSU)en.nextElement()));
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf();
    for (Enumeration en = elements(); en.hasMoreElements();) {
      ((AsnMarinePSU)(AsnMarinePSU)en.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf();
    // An empty encoded sequence adds nothing; each pass builds a new element, fills it from the
    // decoder and appends it after any existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnMarinePSU tmp = new AsnMarinePSU();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent) {
    boolean nonePrinted = true;

    os.println("{ -- SEQUENCE OF --");
    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      // nonePrinted puts a comma before every element but the first, and the last one gets a plain
      // newline. With two elements at indent 0 the output is the header line, then "  a,", then "
      // b", then "}"; with no elements it is only the header line and "}".
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      ((AsnMarinePSU)(AsnMarinePSU)en.nextElement()).print(os, indent + 2);
      if (!en.hasMoreElements())
      {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
