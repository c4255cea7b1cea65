/*
 * Keeps an ordered list of Integer IDs in a Vector and encodes it as a sequence-of integers.
 * Decoding appends elements until the decoder reports the end, and print writes the list as
 * indented text. Elements must be Integer, because the copy, encode and print code cast each
 * element to Integer.
 */
package com.huawei.network.qasn.m_q_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnShelfIDList extends Vector implements FStruct {
  public QAsnShelfIDList () {
  }

  public QAsnShelfIDList (QAsnShelfIDList arg) {
    Enumeration e = arg.elements ();
    while (e.hasMoreElements ()) addElement ((Integer) e.nextElement ());
  }

  public void serialize (Encoder enc) throws FStruException {
    int seq_of_nr = enc.serializeSequenceOf ();
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      enc.serializeInteger (BigInteger.valueOf (
        ((Integer) e.nextElement ()).intValue ()));
    }
    enc.finishedBy (seq_of_nr);
  }

  public void deserialize (Decoder dec) throws FStruException {
    int seq_of_nr = dec.deserializeSequenceOf ();
    // The loop ends when finishedBy reports the sequence-of done. Decoded IDs are appended after
    // any entries already present, so decoding into a non-empty list keeps the old entries ahead
    // of the new ones.
    while (!dec.finishedBy (seq_of_nr)) {
      // An element whose decoded value is null is stored as -1. A value beyond int range keeps its
      // low 32 bits, so 2^32+5 becomes 5.
      Integer tmp = new Integer (-1);
      BigInteger elementValue = dec.deserializeInteger ();
      if (null != elementValue) tmp = elementValue.intValue ();
      addElement (tmp);
    }
  }

  /**
   * Entries are joined by a comma plus newline, and only the last entry gets a bare newline. An
   * empty list prints the header line followed directly by the closing brace at indent.
   */
  public void print (PrintStream os, int indent) {
    boolean nonePrinted = true;
    os.println ("{ -- SEQUENCE OF --");
    Enumeration e = elements ();
    while (e.hasMoreElements ()) {
      if (!nonePrinted)
        os.println   (',');
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
      os.print     (((Integer) e.nextElement ()).toString ());
      if (e.hasMoreElements ()) continue;
      os.println (); // End of SEQUENCE OF
    }
    for (int ii = 0; ii < indent; ii++) os.print (' ');
    os.print ('}');
  }

  public void print (PrintStream os) {
    print (os, 0);
  }

  public String toString () {
    ByteArrayOutputStream baos = new ByteArrayOutputStream ();
    PrintStream ps = new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
