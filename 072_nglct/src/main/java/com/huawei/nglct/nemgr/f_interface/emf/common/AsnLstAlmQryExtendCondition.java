/*
 * Holds an ordered list of AsnAlmQryExtendCondition elements in a raw Vector and encodes it as a
 * SEQUENCE OF, with each element writing and reading itself in list order. Copying, encoding and
 * printing all cast each element to AsnAlmQryExtendCondition, so only that type may be added.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLstAlmQryExtendCondition extends Vector implements FStruct
{
  public AsnLstAlmQryExtendCondition()
  {
  }

  /**
   * Builds a new vector but adds the same element references, so the copy and copyfrom share their
   * condition objects.
   */
  public AsnLstAlmQryExtendCondition(AsnLstAlmQryExtendCondition copyfrom)
  {
    for (Enumeration en = copyfrom.elements(); en.hasMoreElements(); )
    {
      addElement((AsnAlmQryExtendCondition)en.nextElement());
    }
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      ((AsnAlmQryExtendCondition)en.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Decoding stops when finishedBy reports the end of the SEQUENCE OF, so an empty sequence adds
    // nothing. New elements are appended after any the vector already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnAlmQryExtendCondition tmp = new AsnAlmQryExtendCondition();
      tmp.deserialize(dec);
      addElement((tmp));
    }
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnLstAlmQryExtendCondition --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    // A comma goes before every element except the first, and a newline follows the last. With
    // three elements there are two commas; with none, only the header and the closing brace are
    // printed.
    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      if (!nonePrinted)
      {
        os.println(',');
      }

      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');

      ((AsnAlmQryExtendCondition)en.nextElement()).print(os, indent + 2);

      if (!en.hasMoreElements())
      {
        os.println();
      }

    }

    for (int ii = 0; ii < indent; ii++)
      os.print(' ');

    os.print('}');
  }
}
