package com.huawei.nglct.nemgr.f_interface.perform;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* LIST for perform event
*/
@Deprecated
public class AsnPfmSDHEventList extends java.util.Vector implements FStruct
{
  /** Constructs a new AsnPfmSDHEventList object. */
  public AsnPfmSDHEventList()
  {
  }

  /**
  * Copies the element references of another list.
  *
  * @param arg the AsnPfmSDHEventList object which should be copied
  */
  public AsnPfmSDHEventList(AsnPfmSDHEventList arg)
  {
    // Shallow copy: the new list holds the same AsnPfmSDHEvent objects as arg, so a change to an
    // element shows in both lists. Any element that is not an AsnPfmSDHEvent throws
    // ClassCastException.
    java.util.Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnPfmSDHEvent)e.nextElement());
    }
  }

  /**
  * Serializes the object.
  *
  * @param enc The Encoder which should be used.
  * @exception FStruException
  */
  public void serialize(Encoder enc)
      throws FStruException
  {
    int seq_of_nr = 0;
    // An empty list still writes an opening and a closing SEQUENCE OF, that is, an empty sequence.
    seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((AsnPfmSDHEvent)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  /**
  * Deserializes the object.
  *
  * @param dec The Decoder which should be used.
  * @exception FStruException
  */
  public void deserialize(Decoder dec)
      throws FStruException
  {
    int seq_of_nr = 0;
    // Elements are appended after any that the list already holds; the list is not cleared first.
    seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is the loop test, so a SEQUENCE OF with no elements adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnPfmSDHEvent tmp = new AsnPfmSDHEvent();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
  * Prints the value in a user readable form.
  *
  * @param os The PrintStream which should be used.
  * @param n The indent of the rendering.
  */
  public void print(PrintStream os, int n)
  {
    os.println("-- asn file name: AsnPfmSDHEventList --");
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma goes before every element but the first.
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii=0; ii<n+2; ii++) { os.print(' '); }
      ((AsnPfmSDHEvent)e.nextElement()).print(os,n+2);

      // A newline follows only the last element, so an empty list prints the brace straight after
      // the opening line.
      if (!e.hasMoreElements()) { os.println(); }
    }
    for (int ii=0; ii<n; ii++) { os.print(' '); }
    os.print('}');
  }

  /**
  * Prints the values in a user readable form.
  *
  * @param os The PrintStream which should be used.
  */
  public void print(PrintStream os)
  {
    print(os,0);
  }
}
