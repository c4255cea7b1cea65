/*
 * Keeps an ordered list of WdmPortInfo entries and encodes it as a sequence-of. serialize writes
 * each entry's own sequence in list order, and deserialize reads entries back until the decoder
 * reports the sequence finished.
 */
package com.huawei.network.qasn.m_q_ip_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class WdmPortLst
  extends Vector
  implements FStruct
{
  public WdmPortLst()
  {
  }
  
  /**
   * Adds the same WdmPortInfo references that arg holds, so the two lists share their entry
   * objects.
   */
  public WdmPortLst(WdmPortLst arg)
  {
    Enumeration e = arg.elements();
    while (e.hasMoreElements()) {
      addElement((WdmPortInfo)e.nextElement());
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    
    Enumeration e = elements();
    while (e.hasMoreElements()) {
      ((WdmPortInfo)e.nextElement()).serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_of_nr = dec.deserializeSequenceOf();
    // finishedBy is checked before each entry, so an empty sequence adds nothing. Entries are
    // appended, so decoding into a non-empty list keeps its old elements.
    while (!dec.finishedBy(seq_of_nr))
    {
      WdmPortInfo tmp = new WdmPortInfo();
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
  {
    int ii = 0;
    boolean nonePrinted = true;
    
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
    {
      // A comma is printed before every entry except the first. With two entries the output is the
      // header, entry one followed by a comma line, entry two followed by a newline, then the
      // brace.
      if (!nonePrinted) {
        os.println(',');
      }
      nonePrinted = false;
      ii = 0;
      while (ii < indent + 2)
      {
        os.print(' ');
        ii++;
      }
      ((WdmPortInfo)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements()) {
        os.println();
      }
    }
    ii = 0;
    while (ii < indent)
    {
      os.print(' ');
      ii++;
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
