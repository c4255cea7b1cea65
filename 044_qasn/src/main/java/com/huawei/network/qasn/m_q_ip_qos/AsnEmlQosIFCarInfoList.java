/*
 * Keeps an ordered list of AsnEmlQosIFCarInfo records in a Vector and encodes it as a sequence-of,
 * each element writing and reading itself in turn.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosIFCarInfoList
  extends Vector
  implements FStruct
{
  public AsnEmlQosIFCarInfoList() {}
  
  /**
   * Adds the very element objects other holds, so both lists share them and a change to one
   * element shows in both.
   */
  public AsnEmlQosIFCarInfoList(AsnEmlQosIFCarInfoList other)
  {
    Enumeration e = other.elements();
    while (e.hasMoreElements()) {
      addElement((AsnEmlQosIFCarInfo)(AsnEmlQosIFCarInfo)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((AsnEmlQosIFCarInfo)(AsnEmlQosIFCarInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each element, so an empty sequence-of adds nothing; each pass
    // decodes one record and appends it after any elements already present.
    while (!dec.finishedBy(seq_of_nr))
    {
      AsnEmlQosIFCarInfo tmp = new AsnEmlQosIFCarInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    boolean nonePrinted = true;
    
    // A comma line goes before every element but the first, and a newline follows the last one, so
    // an empty list prints only the header line and the closing brace.
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      ((AsnEmlQosIFCarInfo)(AsnEmlQosIFCarInfo)e.nextElement()).print(os, indent + 2);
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
  
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
