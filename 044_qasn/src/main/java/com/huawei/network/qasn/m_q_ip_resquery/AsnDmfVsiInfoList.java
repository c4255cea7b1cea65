/*
 * Holds an ordered list of AsnDmfVsiInfo records and converts it to and from its encoded SEQUENCE
 * OF form. serialize opens the sequence, lets each element write itself in list order, then closes
 * it with the number the open call returned. deserialize mirrors that order, creating and decoding
 * one fresh element per entry until the decoder reports the sequence finished. print gives an
 * indented text dump, and toString captures that dump.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnDmfVsiInfoList extends java.util.Vector implements FStruct
{
  public AsnDmfVsiInfoList() 
  {
    super();
  }
  public AsnDmfVsiInfoList(AsnDmfVsiInfoList source) 
  {
    // Adds the very same element objects held by source, so the two lists share their records, and
    // changing one record shows up in both.
    java.util.Enumeration en = source.elements();
    while (en.hasMoreElements()) 
    {
      addElement((AsnDmfVsiInfo)((AsnDmfVsiInfo)en.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) 
    {
      (( AsnDmfVsiInfo)(( AsnDmfVsiInfo)e.nextElement())).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // Decoded entries are appended after any elements already in the list. An encoded empty list
    // adds nothing.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnDmfVsiInfo tmp = new AsnDmfVsiInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    boolean nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) 
    {
      // Writes a comma line break before every element except the first, and a plain line break
      // after the last. For two elements at indent 0 the output is the header, "  A,", "  B", then
      // "}".
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      (( AsnDmfVsiInfo)(( AsnDmfVsiInfo)e.nextElement())).print(os,indent+2);
      if (!e.hasMoreElements()) os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) 
  {
    print(os,0);
  }

  @Override
  public String toString() 
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);ps.close();
    return baos.toString();
  }
}
