/*
 * A growable list of AsnEmsIfUpdateDevReq records that encodes as an ASN.1-style SEQUENCE OF, one
 * element per record in list order. deserialize appends decoded records until the decoder reports
 * the end of the SEQUENCE OF. print writes the records inside braces, separated by commas.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmsIfUpdateDev extends Vector
  implements FStruct
{
  public AsnEmsIfUpdateDev()
  {
  }

  /**
   * Shallow copy: both lists end up holding the same AsnEmsIfUpdateDevReq objects, so a change
   * made to a record through one list shows through the other.
   */
  public AsnEmsIfUpdateDev(AsnEmsIfUpdateDev other)
  {
    Enumeration elements = other.elements();
    while (elements.hasMoreElements())
      addElement((AsnEmsIfUpdateDevReq)elements.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seqOfNr = enc.serializeSequenceOf();
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      // The list type is a raw Vector, so an element of any other type makes this cast throw
      // ClassCastException.
      AsnEmsIfUpdateDevReq element = (AsnEmsIfUpdateDevReq)elements.nextElement();
      element.serialize(enc);
    }
    enc.finishedBy(seqOfNr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seqOfNr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing. Decoded
    // records are appended after any records already in the list.
    while (true)
    {
      if (dec.finishedBy(seqOfNr))
        return;
      AsnEmsIfUpdateDevReq element = new AsnEmsIfUpdateDevReq();
      element.deserialize(dec);
      addElement(element);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // An empty list prints only the header line and the closing brace. Otherwise records are
    // joined by a comma and a line break, and the last record is followed by a bare line break.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      if (!nonePrinted)
        os.println(',');
      nonePrinted = false;
      int j = 0;
      while (j < indent + 2)
      {
        os.print(' ');
        j++;
      }
      AsnEmsIfUpdateDevReq element = (AsnEmsIfUpdateDevReq)elements.nextElement();
      element.print(os, indent + 2);
      if (!elements.hasMoreElements())
        os.println();
    }
    int k = 0;
    while (k < indent)
    {
      os.print(' ');
      k++;
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
