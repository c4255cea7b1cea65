/*
 * Growable list of AsnElecCableError entries that encodes as a SEQUENCE OF, one entry after
 * another, and prints as an indented block. Storage comes from Vector, so entries are added and
 * read with its methods; serialize and print cast every stored element to AsnElecCableError, so
 * storing any other type makes them throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.eleccablemgr;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnElecCableErrorList
  extends Vector
  implements FStruct
{
  public AsnElecCableErrorList() {}
  
  /**
   * The new list holds the same AsnElecCableError objects as arg, not copies, so changing an entry
   * through one list shows in the other.
   */
  public AsnElecCableErrorList(AsnElecCableErrorList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((AsnElecCableError)((AsnElecCableError)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnElecCableError)(AsnElecCableError)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty SEQUENCE OF adds nothing; decoded
    // entries are appended after any already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnElecCableError tmp = new AsnElecCableError();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    
    // A comma and newline go before every entry but the first, and a newline after the last. Two
    // entries print as the header, entry one, ",", entry two, a newline, then the brace; an empty
    // list prints only the header line and "}".
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
	  int ii;  
      for (ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnElecCableError)(AsnElecCableError)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
