/*
 * Keeps member entries in order in a Vector and writes them as one sequence-of, each entry as its
 * own nested sequence. deserialize keeps decoding entries until the decoder reports the
 * sequence-of has ended, and print lists them with commas between.
 */
package com.huawei.nglct.webtrans.nce.pla.asnbean;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMWSDNPlaMemberList
extends Vector
implements FStruct
{
  public AsnMWSDNPlaMemberList() {}
  
  public AsnMWSDNPlaMemberList(AsnMWSDNPlaMemberList arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      // Adds the same member objects, not copies, so the new list and arg share entries.
      addElement((AsnMWSDNPlaMember)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    // An entry of any other type fails the cast with a ClassCastException.
    while (e.hasMoreElements()) {
      ((AsnMWSDNPlaMember)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // The element count is not read up front; an empty sequence-of ends the loop at once and adds
    // nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnMWSDNPlaMember tmp = new AsnMWSDNPlaMember();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma closes the previous entry's line only once a next entry exists, so two entries
      // print as first, comma-newline, second, newline; an empty list prints only the header and
      // the indented brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnMWSDNPlaMember)e.nextElement()).print(os, indent + 2);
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
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
