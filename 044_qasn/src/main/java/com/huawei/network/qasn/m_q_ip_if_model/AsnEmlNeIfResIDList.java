/*
 * Keeps an ordered list of big integers, written as a sequence-of integers and read back until the
 * decoder reports the end of that sequence. print lists one number per line, with commas between
 * them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfResIDList extends Vector implements FStruct
{
  public AsnEmlNeIfResIDList()
  {
  }

  /**
   * Copies references only; this is enough because BigInteger values are immutable.
   */
  public AsnEmlNeIfResIDList(AsnEmlNeIfResIDList other)
  {
    Enumeration e = other.elements();
    while (e.hasMoreElements())
      addElement((BigInteger)(BigInteger)e.nextElement());
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      // Each element is cast to BigInteger, so any other object put into this raw Vector causes a
      // ClassCastException partway through encoding.
      enc.serializeInteger((BigInteger)(BigInteger)e.nextElement());
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded integers are appended after the existing elements, and an empty sequence leaves the
    // list unchanged.
    while (!dec.finishedBy(seq_of_nr)) {
      BigInteger tmp = dec.deserializeInteger();

      addElement(tmp);
    }
  }

  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      // With indent 0 and elements 5 and 7, the output is the header, "  5,", "  7" and then "}".
      os.print(((BigInteger)(BigInteger)e.nextElement()).toString());

      if (!e.hasMoreElements()) os.println();

    }

    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
