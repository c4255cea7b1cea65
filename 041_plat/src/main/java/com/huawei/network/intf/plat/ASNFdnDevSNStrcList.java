/*
 * A Vector of ASNFdnDevSNStrc records that encodes as one SEQUENCE OF. Each element is written by
 * its own serialize in list order, and decoding rebuilds the elements until the decoder reports
 * that the sequence is finished. print and toString give a text form with one element per indented
 * line.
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

public class ASNFdnDevSNStrcList
     extends Vector
     implements FStruct
{
  
  public ASNFdnDevSNStrcList()
  {
    super();
  }
  
  /**
   * Adds the very same element objects as arg, so both lists share their ASNFdnDevSNStrc
   * instances, and changing a field of one element shows in both lists.
   */
  public ASNFdnDevSNStrcList(ASNFdnDevSNStrcList arg)
  {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
      addElement((ASNFdnDevSNStrc)((ASNFdnDevSNStrc)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    ASNFdnDevSNStrc tmp;
    
    while (e.hasMoreElements()) {
      tmp = (ASNFdnDevSNStrc)e.nextElement();
      
      tmp.serialize(enc);
    }
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int           seq_of_nr = dec.deserializeSequenceOf();
    ASNFdnDevSNStrc tmp;
    
    // Loops until finishedBy reports that the SEQUENCE OF content is used up, so an empty sequence
    // adds nothing. New elements are appended after any the list already holds, because it is not
    // cleared first.
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = new ASNFdnDevSNStrc();
      
      tmp.deserialize(dec);
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
    {
      int ii;
      
      boolean nonePrinted = true;
      
      // Example at indent 0 with two elements a and b: the header line, then "  a," and "  b" on
      // separate lines, then "}". With no elements, the header is followed directly by "}".
      os.println("{ -- SEQUENCE OF --");
      
      Enumeration e = elements();
      ASNFdnDevSNStrc       tmp;
      
      while (e.hasMoreElements()) {
        if (nonePrinted == false)
          os.println(',');
        
        nonePrinted = false;
        
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        tmp = (ASNFdnDevSNStrc)e.nextElement();
        tmp.print(os, indent + 2);
        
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
  
  public String toString()
    {
      ByteArrayOutputStream  baos = new ByteArrayOutputStream();
      PrintStream            ps   = new PrintStream(baos);
      
      print(ps);
      ps.close();
      
      return baos.toString();
    }
}
