/*
 * Encodes a pair of optional date-time bounds as one SEQUENCE, writing startTime under the tag
 * built from (2, 0) and endTime under (2, 1), and only when each is non-null. When both are null,
 * the sequence is written with no content. deserialize checks each tag in the same order and
 * builds an AsniFMSDateTimeStrc only for the bounds that are present. print lists only the bounds
 * that are set, and toString captures that text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class ASNTimeRange
     implements FStruct
{
  /**
   * null means absent, and it is the state after the no-argument constructor.
   */
  public AsniFMSDateTimeStrc startTime= null;   //  [0] IMPLICIT AsniFMSDateTimeStrc OPTIONAL,
  public AsniFMSDateTimeStrc endTime = null;    //  [1] IMPLICIT AsniFMSDateTimeStrc OPTIONAL 
  
  public ASNTimeRange()
  {
  }
  
  /**
   * Copies each bound that is present into a new AsniFMSDateTimeStrc; a bound that is missing in
   * arg stays null here too.
   */
  public ASNTimeRange(ASNTimeRange arg)
  {
  
    if(arg.startTime != null) {
      startTime = new AsniFMSDateTimeStrc(arg.startTime);
    }
   
    if(arg.endTime != null) {
      endTime = new AsniFMSDateTimeStrc(arg.endTime);
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    
    // setNextImplicit right before each serialize tags that bound. Writing startTime before
    // endTime keeps tag 0 ahead of tag 1, the order deserialize expects.
    if(startTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      startTime.serialize(enc);
    }
    if(endTime != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      endTime.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    
    // A false result means tag 0 comes next, so startTime is decoded. Otherwise it keeps its
    // current value, which is null on a new instance.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      startTime = new AsniFMSDateTimeStrc();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      startTime.deserialize(dec);
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      endTime = new AsniFMSDateTimeStrc();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      endTime.deserialize(dec);
    }
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
    {
      // Example at indent 0 with only endTime set: "{ -- SEQUENCE --", "  endTime = ...", then
      // "}". With neither bound set, only the header line and "}" appear.
      os.println("{ -- SEQUENCE --");
      
      int ii;
      
      if(startTime != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("startTime = ");
        startTime.print(os, indent + 2);
        os.println(',');
      }
      
      if(endTime != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("endTime = ");
        endTime.print(os, indent + 2);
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
   * Renders print at indent 0 into a buffer; close flushes the stream before the default-charset
   * conversion to String.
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
