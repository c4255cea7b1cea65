/*
 * Holds an ordered list of raw byte arrays and converts it to and from a SEQUENCE OF octet
 * strings. The encoder writes one octet string per element in list order. The decoder appends one
 * array per entry until finishedBy reports the end of the sequence.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetNeIDListByPeerIPListReqSeqOf extends java.util.Vector implements FStruct
{
  public AsnGetNeIDListByPeerIPListReqSeqOf() 
  {
    super();
  }
  public AsnGetNeIDListByPeerIPListReqSeqOf(AsnGetNeIDListByPeerIPListReqSeqOf source) 
  {
    java.util.Enumeration en = source.elements();
    while (en.hasMoreElements()) 
    {
      // Copies only the references, so both lists point at the same byte arrays, and editing bytes
      // in one list changes the other.
      addElement((byte[])((byte[])en.nextElement()));
    }
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_of_nr = enc.serializeSequenceOf();
    java.util.Enumeration e = elements();
    while (e.hasMoreElements()) 
    {
      // Every element must be a byte[]. Any other object stored through the inherited Vector
      // methods makes this cast throw ClassCastException.
      enc.serializeOctetString( (byte[])(  (byte[])e.nextElement()));
    }
    enc.finishedBy(seq_of_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
    {
        byte[] tmp = dec.deserializeOctetString();
      // Entries are appended after any elements already held, so decode into an empty list to get
      // only the encoded contents.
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
      // The comma comes before each element after the first, and a line break comes after the
      // last. An empty list prints just the header line and the closing brace.
      if (!nonePrinted) os.println(',');
      nonePrinted = false;
      for (int ii = 0; ii < indent+2; ii++) os.print(' ');
      os.print(net.quarania.util.FStruFormat.convertToString(  (byte[])e.nextElement()));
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
