/*
 * Keeps an ordered list of serial-info records and encodes them as one sequence-of, letting each
 * record write its own optional parts. Decoding builds a fresh record for each entry until the
 * decoder reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlNeIfSerialInfoList extends Vector implements FStruct
{
  public AsnEmlNeIfSerialInfoList()
  {
  }

  /**
   * Shallow copy: both lists point at the same record objects, and no record is deep-copied.
   */
  public AsnEmlNeIfSerialInfoList(AsnEmlNeIfSerialInfoList other)
  {
    Enumeration e = other.elements();
    while (e.hasMoreElements()) {
      addElement((AsnEmlNeIfSerialInfo)(AsnEmlNeIfSerialInfo)e.nextElement());
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    // The records are written in list order, and any element that is not an AsnEmlNeIfSerialInfo
    // makes the cast fail.
    while (e.hasMoreElements()) {
      ((AsnEmlNeIfSerialInfo)(AsnEmlNeIfSerialInfo)e.nextElement()).serialize(enc);
    }

    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // A new record is made for each entry, so no optional part carries over from an earlier entry;
    // results are added after any elements already in the list.
    while (!dec.finishedBy(seq_of_nr)) {
      AsnEmlNeIfSerialInfo tmp = new AsnEmlNeIfSerialInfo();

      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  /**
   * Each record is printed at indent+2, with commas between records and a newline after the last.
   * An empty list prints only the header line and the closing brace.
   */
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      if (!nonePrinted) os.println(',');
      nonePrinted = false;

      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      ((AsnEmlNeIfSerialInfo)(AsnEmlNeIfSerialInfo)e.nextElement()).print(os, indent + 2);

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
