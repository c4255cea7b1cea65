/*
 * Keeps an ordered list of the configuration records in a Vector and encodes, decodes and prints
 * it as a sequence-of, handing each element to its own methods in list order.
 */
package com.huawei.network.qasn.m_q_ip_diag;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDiagIcmpTraceConfInfoList extends java.util.Vector implements FStruct
{
  public AsnDiagIcmpTraceConfInfoList() {}

  /**
   * Copies references only, so both lists share the same element objects; an element of another
   * type throws ClassCastException.
   */
  public AsnDiagIcmpTraceConfInfoList(AsnDiagIcmpTraceConfInfoList src)
  {
    java.util.Enumeration e = src.elements();
    while (e.hasMoreElements())
    {
      addElement((AsnDiagIcmpTraceConfInfo)e.nextElement());
    }
  };

  public void serialize(Encoder enc) throws FStruException
  {
    // Elements are written in vector order, between this opening call and finishedBy with the
    // returned number.
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    {
      ((AsnDiagIcmpTraceConfInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Loops until the decoder reports the sequence-of finished, so an empty one adds nothing;
    // decoded elements are appended after any that are already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnDiagIcmpTraceConfInfo tmp = new AsnDiagIcmpTraceConfInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma separates elements and only the last one is followed by a line break; an empty
      // list prints just the header line and '}'.
      if (!nonePrinted)  { os.println(','); }
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii ++) os.print(' ');
      ((AsnDiagIcmpTraceConfInfo)e.nextElement()).print(os, indent+2);
      if (!e.hasMoreElements()) os.println();;
    }
    for (int ii = 0; ii < indent; ii ++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
