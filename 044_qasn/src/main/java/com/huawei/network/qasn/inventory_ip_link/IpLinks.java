/*
 * Keeps an ordered list of IpLink values and converts it to and from the fstru encoding as a
 * sequence-of, writing and reading elements in list order. serialize and deserialize each wrap
 * their element calls between opening a sequence-of and calling finishedBy with the number that
 * opening returned. print writes an indented text form, and toString captures that form.
 */
package com.huawei.network.qasn.inventory_ip_link;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class IpLinks
  extends Vector
	implements FStruct
  {
  
  
  public IpLinks()
    {
    }
  
  
  /**
   * Adds the same IpLink references to the new list rather than copying them, so both lists share
   * their elements.
   */
  public IpLinks(IpLinks arg)
    {
    Enumeration e = arg.elements();
    while (e.hasMoreElements())
      addElement((IpLink)e.nextElement());
    }
  
  
  public void serialize(Encoder enc) throws FStruException
    {
    int seq_of_nr;
    
    seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    while (e.hasMoreElements())
      ((IpLink)e.nextElement()).serialize(enc);
    enc.finishedBy(seq_of_nr);
    }
  
  
  /**
   * Adds the decoded elements after any the list already holds, and an empty sequence adds
   * nothing.
   */
  public void deserialize(Decoder dec) throws FStruException
    {
    int seq_of_nr;
    
    seq_of_nr = dec.deserializeSequenceOf();
    while (!dec.finishedBy(seq_of_nr))
      {
      IpLink tmp = new IpLink();
      
      tmp.deserialize(dec);
      addElement(tmp);
      }
    }
  
  
  /**
   * Puts a comma and newline between elements and a newline after the last one. An empty list
   * prints only the header line and then the closing brace at the given indent.
   */
  public void print(PrintStream os, int indent)
    {
    boolean nonePrinted;
    int ii;
    
    nonePrinted = true;
    os.println("{ -- SEQUENCE OF --");
    Enumeration e = elements();
    while (e.hasMoreElements())
      {
      if (!nonePrinted)
	os.println(',');
      nonePrinted = false;
      for (ii = 0; ii < indent + 2; ii++)
	os.print(' ');
      ((IpLink)e.nextElement()).print(os, indent + 2);
      if (!e.hasMoreElements())
	os.println();
      }
    for (ii = 0; ii < indent; ii++)
      os.print(' ');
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
