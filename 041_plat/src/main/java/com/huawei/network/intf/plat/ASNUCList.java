/*
 * A Vector of BigInteger values that encodes as a SEQUENCE OF integers in list order through
 * serializeInteger. deserialize reads integers until the decoder reports the sequence finished and
 * appends each one. print writes each value in decimal through BigInteger.toString, one per
 * indented line, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ASNUCList
     extends Vector
     implements FStruct
{
  
  public ASNUCList()
  {
    super();
  }
  
  /**
   * Elements are added by reference. BigInteger is immutable, so sharing the values with arg
   * cannot let one list change the other's numbers.
   */
  public ASNUCList(ASNUCList arg)
  {
    Enumeration e = arg.elements();
    
    while (e.hasMoreElements()) {
      addElement((BigInteger)((BigInteger)e.nextElement()));
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_of_nr = enc.serializeSequenceOf();
    Enumeration e = elements();
    BigInteger tmp;
    
    while (e.hasMoreElements()) {
      tmp = (BigInteger)e.nextElement();
      
      enc.serializeInteger(tmp);
    }
    
    enc.finishedBy(seq_of_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int           seq_of_nr = dec.deserializeSequenceOf();
    BigInteger tmp;
    
    // Stops when finishedBy reports the SEQUENCE OF consumed. Values are appended, so decoding
    // into a non-empty list keeps the old entries ahead of the new ones.
    while (!dec.finishedBy(seq_of_nr)) {
      tmp = dec.deserializeInteger();
      addElement(tmp);
    }
  }
  
  public void print(PrintStream os, int indent)
    {
      int ii;
      
      boolean nonePrinted = true;
      
      // Example at indent 0 holding 5 and 12: the header, "  5," and "  12" on separate lines,
      // then "}". An empty list gives the header and "}".
      os.println("{ -- SEQUENCE OF --");
      
      Enumeration e = elements();
      BigInteger tmp;
      
      while (e.hasMoreElements()) {
        if (nonePrinted == false)
          os.println(',');
        
        nonePrinted = false;
        
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        tmp = (BigInteger)e.nextElement();
        os.print(tmp.toString());
        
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
   * Prints at indent 0 into an in-memory stream, closing it to flush before the bytes become a
   * String.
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
