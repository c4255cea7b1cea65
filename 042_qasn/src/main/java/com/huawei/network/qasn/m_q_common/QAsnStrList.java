/*
 * Keeps a list of byte arrays in a Vector and encodes it as an ASN.1 SEQUENCE OF OCTET STRING, in
 * insertion order. Elements must be byte arrays, as every method casts them to byte[].
 */
package com.huawei.network.qasn.m_q_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * ASN.1 SEQUENCE OF OCTET STRING
 */
public class QAsnStrList extends Vector implements FStruct
{

  public QAsnStrList()
  {
  }

  /**
   * Copy Constructor
   */
  public QAsnStrList(QAsnStrList arg)
  {
    // Copies only the element references, so the copy and arg share the same byte arrays.
    byte[] tmp;
    for (Enumeration e = arg.elements(); e.hasMoreElements();)
    {
      tmp = (byte[])e.nextElement();
      addElement(tmp);
    }
  }


  public void serialize(Encoder enc) throws FStruException
  {
    // Each element becomes one OCTET STRING between the start marker and finishedBy, and an empty
    // list yields an empty SEQUENCE OF.
    int seq_of_nr = enc.serializeSequenceOf();
    byte[] tmp;
    for (Enumeration e = this.elements(); e.hasMoreElements();)
    {
      tmp = (byte[])e.nextElement();
      enc.serializeOctetString(tmp);
    }
    enc.finishedBy(seq_of_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    byte[] tmp;
    int seq_of_nr = dec.deserializeSequenceOf();
    // Reads until finishedBy reports the end of the SEQUENCE OF. Elements are appended to whatever
    // the list already holds, because the list is not cleared first.
    while (!dec.finishedBy(seq_of_nr))
    {
      tmp = dec.deserializeOctetString();
      addElement(tmp);
    }
  }


  public void print(PrintStream os, int indent)
  {
    byte[] tmp;
    boolean nonePrinted = true;
    // Elements are joined by a comma and a newline, and only the last one gets a bare newline. An
    // empty list prints the header line followed directly by the closing brace.
    os.println("{ -- SEQUENCE OF --");
    for (Enumeration e = this.elements(); e.hasMoreElements();)
    {
      if (!nonePrinted)
      {
        os.println(',');
      }
      nonePrinted = false;
      tmp = (byte[])e.nextElement();
      for (int ii = 0; ii < (indent + 2); ii++)
      {
        os.print(' ');
      }
      os.print(FStruFormat.convertToString(tmp));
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
