/*
 * Holds an ordered list of AsnResID elements in a raw Vector and encodes it as a SEQUENCE OF, with
 * each element writing and reading itself in list order. Copying, encoding and printing all cast
 * each element to AsnResID, so only AsnResID objects may be added.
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
public class AsnLogicQueryRelatedResReqSeqOf extends Vector implements FStruct
{
  public AsnLogicQueryRelatedResReqSeqOf()
  {
  }

  /**
   * Builds a new vector but adds the same element references, so the copy and copyfrom share their
   * AsnResID objects.
   */
  public AsnLogicQueryRelatedResReqSeqOf(AsnLogicQueryRelatedResReqSeqOf copyfrom)
  {
    for (Enumeration en = copyfrom.elements(); en.hasMoreElements(); )
    {
      addElement((AsnResID)en.nextElement());
    }
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      ((AsnResID)en.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // The loop decodes one AsnResID at a time until finishedBy reports the end of the SEQUENCE OF,
    // so an empty sequence adds nothing. Decoded elements are appended after any the vector
    // already holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnResID tmp = new AsnResID();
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
    os.println("-- asn file name: AsnLogicQueryRelatedResReqSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    // A comma goes before every element except the first, and a newline after the last. With two
    // elements the output is: element, comma and newline, element, newline. An empty list prints
    // the header and then the closing brace.
    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      if (!nonePrinted)
      {
        os.println(',');
      }

      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');

      ((AsnResID)en.nextElement()).print(os, indent + 2);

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
