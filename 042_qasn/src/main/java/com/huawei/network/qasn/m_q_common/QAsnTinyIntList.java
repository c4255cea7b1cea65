/*
 * Keeps a Vector of Integer values and encodes it as an ASN.1 SEQUENCE OF INTEGER. Each element is
 * converted to BigInteger on the way out and back to Integer on the way in. Elements must be
 * Integer objects, since every method casts them to Integer.
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1 SEQUENCE OF INTEGER
 */
public class QAsnTinyIntList extends Vector implements FStruct
{

  public QAsnTinyIntList()
  {
  }

  /**
   * Copy Constructor
   */
  public QAsnTinyIntList(QAsnTinyIntList arg)
  {
    // Integer is immutable, so copying the references gives a list whose values cannot be changed
    // through arg.
    Integer tmp;
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      tmp = (Integer)e.nextElement();
      addElement(tmp);
    }
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Integer tmp;
    for (Enumeration e = this.elements(); e.hasMoreElements();)
    {
      tmp = (Integer)e.nextElement();
      // BigInteger.valueOf keeps the exact int value, negatives included.
      enc.serializeInteger(BigInteger.valueOf(tmp.intValue()));
    }
    enc.finishedBy(seq_of_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    Integer tmp;
    BigInteger bi;
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
      // A null decoded integer is stored as -1. intValue keeps only the low 32 bits, so an encoded
      // 4294967301 (2^32 + 5), for example, becomes 5. New elements are appended to any existing
      // content.
      tmp = new Integer(-1);
      bi = dec.deserializeInteger();
      if (null != bi)
        tmp = new Integer(bi.intValue());
      addElement(tmp);
    }
  }


  public void print(PrintStream os, int indent)
  {
    Integer tmp;
    boolean nonePrinted = true;
    // Two elements 1 and 2 at indent 0 print as the header line, then "  1,", then "  2", then
    // "}".
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements();)
    {
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      tmp = (Integer)e.nextElement();
      for (int ii = 0; ii < (indent + 2); ii++)
      {
        os.print(' ');
      }
      os.print(tmp.toString());
      if (!e.hasMoreElements())
      {
        os.println();
      }
    }
    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os,0);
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
