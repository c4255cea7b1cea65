/*
 * Encodes a SEQUENCE made of an optional user id under the tag built from (2, 0), an optional
 * operation type under (2, 1), and a required ASNFdnDevSNStrcList. serialize and deserialize
 * handle the two integers in tag order before the list, and the list's own methods handle its
 * SEQUENCE OF. print shows the integers only when set and always shows the list last.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnAPPToiFMSFDNDevSNStrc
     implements FStruct
{
  /**
   * null marks the integer as absent, which skips it when encoding and printing.
   */
  public BigInteger iUserID = null;   //   [0] IMPLICIT integer OPTIONAL,
  public BigInteger opType = null;    //   [1] IMPLICIT integer OPTIONAL,
  /**
   * Created by both constructors, so serialize, deserialize and print can call it without a null
   * check.
   */
  public ASNFdnDevSNStrcList lstFDNDevSNStrc;

  public AsnAPPToiFMSFDNDevSNStrc()
  {
    lstFDNDevSNStrc = new ASNFdnDevSNStrcList();
  }
  
  /**
   * The BigInteger values are shared, which is fine because they are immutable. The list gets a
   * new ASNFdnDevSNStrcList, which still holds the same element objects as arg's list.
   */
  public AsnAPPToiFMSFDNDevSNStrc(AsnAPPToiFMSFDNDevSNStrc arg)
  {
    
    if(arg.iUserID != null) {
      iUserID = arg.iUserID;
    } 
    
    if(arg.opType != null) {
      opType = arg.opType;
    } 
    
    lstFDNDevSNStrc = new ASNFdnDevSNStrcList(arg.lstFDNDevSNStrc);
  
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    // Each integer gets its implicit tag just before serializeInteger. Both come ahead of the
    // list, matching the order deserialize reads.
    if(iUserID != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(iUserID);
    }
    
    if(opType != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(opType);
    }
    
    lstFDNDevSNStrc.serialize(enc);
  
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A false result from isNextOptional means the integer with tag 0 is next, so it is decoded.
    // Otherwise iUserID keeps whatever it held.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      iUserID = dec.deserializeInteger();
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      opType = dec.deserializeInteger();
    }
    
    // Decodes into the list made by the constructor, appending the elements after any it already
    // holds.
    lstFDNDevSNStrc.deserialize(dec);

    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
    {
      // Example at indent 0 with only opType set to 3: "{ -- SEQUENCE --", "  opType = 3,", "
      // lstFDNDevSNStrc = " followed by the list's output and a newline, then "}".
      os.println("{ -- SEQUENCE --");
      
      int ii;
      
      if(iUserID != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("iUserID = ");
        os.print(iUserID.toString());
        os.println(',');
      }
      
      if(opType != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("opType = ");
        os.print(opType.toString());
        os.println(',');
      }
    
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      
      os.print("lstFDNDevSNStrc = ");
      lstFDNDevSNStrc.print(os, indent + 2);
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
   * Prints at indent 0 into a ByteArrayOutputStream, closing the PrintStream to flush it before
   * the String is built.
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
