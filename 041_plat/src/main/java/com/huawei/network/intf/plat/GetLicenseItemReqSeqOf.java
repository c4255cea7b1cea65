/*
 * A Vector of LicenseItemInfo entries that encodes itself as a sequence-of, writing and reading
 * entries in list order. deserialize appends to the current contents, so a fresh instance ends up
 * with exactly the decoded entries. The copy constructor adds the source's entry objects
 * themselves, so a change to an entry shows in both lists. print renders the entries
 * comma-separated inside braces, indented two spaces deeper than the braces.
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

public class GetLicenseItemReqSeqOf extends Vector
implements FStruct
{
  public GetLicenseItemReqSeqOf()
  {
  }

  public GetLicenseItemReqSeqOf(GetLicenseItemReqSeqOf arg)
  {
    // Each element is cast to LicenseItemInfo, so a source holding another type throws
    // ClassCastException.
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((LicenseItemInfo)(LicenseItemInfo)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration elements = elements();
    // Elements are cast while writing, so any other type stored in this raw Vector makes serialize
    // throw.
    while (elements.hasMoreElements()) {
      ((LicenseItemInfo)elements.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The end check runs before each entry, so an empty encoded list leaves the vector unchanged.
    while (!dec.finishedBy(seq_of_nr)) {
      LicenseItemInfo tmp = new LicenseItemInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    // Controls the separator: no comma before the first element, one before each later element.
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

      ((LicenseItemInfo)elements.nextElement()).print(os, indent + 2);
      // The newline follows only the last element, so an empty vector prints the header line and
      // then the brace.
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
