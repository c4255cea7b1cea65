/*
 * A Vector of AsnUsedLicenseDetailInfo entries that encodes itself as a sequence-of, writing and
 * reading each entry in list order. deserialize appends decoded entries to whatever the vector
 * already holds, so a fresh instance yields exactly the encoded entries. The copy constructor adds
 * the source's entry objects themselves, not copies, so a change to an entry shows in both lists.
 * print lists entries comma-separated inside braces.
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

public class GetLicenseDetailInfoRspSeqOf extends Vector
implements FStruct
{
  public GetLicenseDetailInfoRspSeqOf()
  {
  }

  public GetLicenseDetailInfoRspSeqOf(GetLicenseDetailInfoRspSeqOf arg)
  {
    // Each element is cast to AsnUsedLicenseDetailInfo, so a source holding another type fails
    // here with ClassCastException.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((AsnUsedLicenseDetailInfo)(AsnUsedLicenseDetailInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    // Every element is cast on the way out, so any other type added to this raw Vector makes
    // serialize throw.
    Enumeration elements = elements();
    while (elements.hasMoreElements()) {
      ((AsnUsedLicenseDetailInfo)elements.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty encoded list adds no elements and the
    // loop ends when the decoder reports the sequence-of done.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnUsedLicenseDetailInfo tmp = new AsnUsedLicenseDetailInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // A comma goes before every element except the first, and a newline only after the last; two
    // elements print as first, comma, newline, second, newline.
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ++ii) {
        os.print(' ');
      }

      ((AsnUsedLicenseDetailInfo)elements.nextElement()).print(os, indent + 2);
      // An empty vector prints just the opening line and the closing brace.
      if (!elements.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ++ii) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
