/*
 * A Vector of LicenseItemDetail entries that encodes itself as a sequence-of, writing and reading
 * entries in list order. deserialize appends to the existing contents, so a fresh instance holds
 * exactly the decoded entries. The copy constructor adds the source's entry objects themselves, so
 * a change to an entry shows in both lists. print renders the entries comma-separated inside
 * braces, each indented two spaces deeper than the braces.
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

public class GetLicenseItemDetailRspSeqOf extends Vector
implements FStruct
{
  public GetLicenseItemDetailRspSeqOf()
  {
  }

  public GetLicenseItemDetailRspSeqOf(GetLicenseItemDetailRspSeqOf arg)
  {
    // Each element is cast to LicenseItemDetail, so a source holding another type throws
    // ClassCastException.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((LicenseItemDetail)(LicenseItemDetail)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    // Elements are cast during writing, so any non-LicenseItemDetail stored in this raw Vector
    // makes serialize throw.
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration elements = elements();
    while (elements.hasMoreElements()) {
      ((LicenseItemDetail)elements.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each element, so an empty encoded list yields an empty vector.
    while (!dec.finishedBy(seq_of_nr)) {
      LicenseItemDetail tmp = new LicenseItemDetail();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // Tracks whether the comma separator is due: none before the first element, one before each
    // later element.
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

      ((LicenseItemDetail)elements.nextElement()).print(os, indent + 2);
      // The newline is printed only after the last element, so an empty vector prints just the
      // header line and the brace.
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
