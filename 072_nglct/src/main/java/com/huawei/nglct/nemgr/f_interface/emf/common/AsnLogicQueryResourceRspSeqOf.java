/*
 * Holds an ordered list of AsnResourceReq elements in a raw Vector and encodes it as a SEQUENCE
 * OF, with each element writing and reading itself in list order. Copying, encoding and printing
 * all cast each element to AsnResourceReq, so only that type may be added.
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
public class AsnLogicQueryResourceRspSeqOf extends Vector implements FStruct
{
  public AsnLogicQueryResourceRspSeqOf()
  {
  }

  /**
   * Builds a new vector but adds the same element references, so the copy and copyfrom share their
   * AsnResourceReq objects.
   */
  public AsnLogicQueryResourceRspSeqOf(AsnLogicQueryResourceRspSeqOf copyfrom)
  {
    for (Enumeration en = copyfrom.elements(); en.hasMoreElements(); )
    {
      addElement((AsnResourceReq)en.nextElement());
    }
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();

    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      ((AsnResourceReq)en.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();

    // Elements are decoded one by one until finishedBy reports the end of the SEQUENCE OF, so an
    // empty sequence adds nothing. Decoded elements are appended after any the vector already
    // holds.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnResourceReq tmp = new AsnResourceReq();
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
    os.println("-- asn file name: AsnLogicQueryResourceRspSeqOf --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");

    // A comma goes before every element except the first, and a newline follows the last. An empty
    // list prints the header and then the closing brace at indent.
    for (Enumeration en = elements(); en.hasMoreElements(); )
    {
      if (!nonePrinted)
      {
        os.println(',');
      }

      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');

      ((AsnResourceReq)en.nextElement()).print(os, indent + 2);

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
