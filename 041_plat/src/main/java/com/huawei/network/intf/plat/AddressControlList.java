/*
 * Encodes a pair of required octet strings, a workstation address followed by a location comment,
 * as one SEQUENCE. deserialize reads them back in the same order, with no optional checks, so both
 * must be present in the input. print shows both values through FStruFormat.convertToString, and
 * toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AddressControlList
     implements FStruct
{
  /**
   * Both arrays are null after the no-argument constructor and must be set before the copy
   * constructor reads them.
   */
  public byte[]  strWorkStationAddress;
  public byte[]  strLocationComment;
  
  
  public AddressControlList()
  {
  }
  
  /**
   * Deep copy: each array is cloned with System.arraycopy, so later writes to arg's bytes do not
   * show here. A null array in arg is not allowed, because its length is read.
   */
  public AddressControlList(AddressControlList arg)
  {
    strWorkStationAddress = new byte[arg.strWorkStationAddress.length];
    System.arraycopy(arg.strWorkStationAddress, 0, strWorkStationAddress, 0, arg.strWorkStationAddress.length);
    strLocationComment = new byte[arg.strLocationComment.length];
    System.arraycopy(arg.strLocationComment, 0, strLocationComment, 0, arg.strLocationComment.length);
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The field order written here is the only order deserialize accepts: address first, then
    // comment.
    int seq_nr = enc.serializeSequence();
    
    enc.serializeOctetString(strWorkStationAddress);
    enc.serializeOctetString(strLocationComment);
    
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // Each call replaces the field with the newly decoded array.
    strWorkStationAddress = dec.deserializeOctetString();
    strLocationComment = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
    {
      // Example at indent 0: "{ -- SEQUENCE --", "  strWorkStationAddress = ...,", "
      // strLocationComment = ...", then "}".
      os.println("{ -- SEQUENCE --");
      
      int ii;
      
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      
      os.print("strWorkStationAddress = ");
      os.print(FStruFormat.convertToString(strWorkStationAddress));
      os.println(',');
      
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      
      os.print("strLocationComment = ");
      os.print(FStruFormat.convertToString(strLocationComment));
      os.println();

      
      for (ii = 0; ii < indent; ++ii)
        os.print(' ');
      
      os.print('}');
    }
  
  public void print(PrintStream os)
    {
      print(os, 0);
    }
  
  /**
   * Runs print at indent 0 against a byte buffer and returns its contents as a String once the
   * stream is closed.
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
