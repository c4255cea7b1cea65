/*
 * A Vector of byte arrays that encodes as a SEQUENCE OF octet strings, one per element in list
 * order. Decoding reads octet strings until the decoder reports the sequence finished and appends
 * each one. print shows every element through FStruFormat.convertToString, one per indented line,
 * and toString captures that output.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class ASNSTRINGS
     extends Vector
     implements FStruct
{
  
  public ASNSTRINGS()
  {
    super();
  }
  
  /**
   * The new list holds the same byte[] objects as arg; no array is copied, so writing into an
   * element's bytes changes both lists.
   */
  public ASNSTRINGS(ASNSTRINGS arg)
  {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
      addElement((byte[])((byte[])e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    byte[] tmp;
    
    while (e.hasMoreElements()) {
      tmp = (byte[])e.nextElement();
      
      enc.serializeOctetString(tmp);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int           seq_of_nr = dec.deserializeSequenceOf();
    byte[] tmp;
    
    // finishedBy is the loop test: an empty SEQUENCE OF adds nothing, and decoded strings are
    // appended after any existing elements.
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = dec.deserializeOctetString();
      
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
    {
      int ii;
      
      boolean nonePrinted = true;
      
      // Example at indent 2 with elements x and y: the header line, "    x," and "    y" on
      // separate lines, then "  }".
      os.println("{ -- SEQUENCE OF --");
      
      Enumeration e = elements();
      byte[] tmp;
      
      while (e.hasMoreElements()) {
        if (nonePrinted == false)
          os.println(',');
        
        nonePrinted = false;
        
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        tmp = (byte[])e.nextElement();
        os.print(FStruFormat.convertToString(tmp));
        
        // Throwing a linefeed in after printing of
        // last element, giving "SEQUENCE OF" a
        // better layout, than otherwise.
        if (e.hasMoreElements() == false)
          os.println();
      }
      for (ii = 0; ii < indent; ++ii)
        os.print(' ');
      os.print('}');
    }
  
  public void print(PrintStream os)
    {
      print(os, 0);
    }
  
  /**
   * Captures print at indent 0 in a buffer, closing the stream to flush it before the bytes are
   * converted to a String.
   */
  public String toString()
    {
      ByteArrayOutputStream  baos = new ByteArrayOutputStream();
      PrintStream            ps   = new PrintStream(baos);
      
      print(ps);
      ps.close();
      
      return baos.toString();
    }
}
