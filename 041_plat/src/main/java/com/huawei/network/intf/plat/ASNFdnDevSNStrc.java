/*
 * Holds one SEQUENCE record of a required octet string resDN, a required DevSerialNoList and two
 * optional fields, and moves it to and from the fstru Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order. The optional fields are written or read
 * only when present, under the implicit tags built from (2, 0) and (2, 1). print renders an
 * indented text form, and toString captures that form as a String.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class ASNFdnDevSNStrc
     implements FStruct
{
  public byte[]              resDN;
  
  public DevSerialNoList    lstDevSN;
  /**
   * A null value means the field is absent: serialize skips it, and deserialize sets it only when
   * the tag built from (2, 0) comes next.
   */
  public AsniFMSDateTimeStrc  clearTime = null; //    [0] IMPLICIT AsniFMSDateTimeStrc OPTIONAL,
  public AsnNameValueList  addInfoList = null; //    [1] IMPLICIT AsnNameValueList OPTIONAL


  /**
   * Only lstDevSN is created here; resDN stays null until it is assigned or decoded.
   */
  public ASNFdnDevSNStrc()
  {
    lstDevSN = new DevSerialNoList();
  }
  
  /**
   * Deep copy: resDN gets its own array, and the nested fields get new objects through their copy
   * constructors. arg.resDN must be non-null because its length is read.
   */
  public ASNFdnDevSNStrc(ASNFdnDevSNStrc arg)
  {
    resDN = new byte[arg.resDN.length];
    System.arraycopy(arg.resDN, 0, resDN, 0, arg.resDN.length);
    lstDevSN = new DevSerialNoList(arg.lstDevSN);
    if(arg.clearTime != null ){
      clearTime = new AsniFMSDateTimeStrc(arg.clearTime);
    } 
    
    if(arg.addInfoList != null ) {
      addInfoList = new AsnNameValueList(arg.addInfoList);
    } 
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The number returned here is handed back to finishedBy, which closes this sequence once every
    // field has been written.
    int seq_nr = enc.serializeSequence();
    
    enc.serializeOctetString(resDN);
    
    lstDevSN.serialize(enc);
    
    if(clearTime != null ){   
      // setNextImplicit must come directly before the field's own serialize so the tag applies to
      // that field; the order of tag 0 and then tag 1 must match deserialize.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      clearTime.serialize(enc);
    }
    
    if(addInfoList != null ) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      addInfoList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
   
    resDN = dec.deserializeOctetString();
    lstDevSN.deserialize(dec);
    
    // When isNextOptional is false, the next element carries tag 0, so a fresh object is built and
    // decoded. Otherwise clearTime is left untouched, which is null on a new instance.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      clearTime = new AsniFMSDateTimeStrc();
      
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      clearTime.deserialize(dec);
    }
    
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      addInfoList = new AsnNameValueList();
      
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      addInfoList.deserialize(dec);
    }
    
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
    {
      // Example at indent 0 with only the required fields: "{ -- SEQUENCE --", then "  resDN =
      // ...," and "  lstDevSN = ...," on their own lines, then "}" with no newline after it.
      os.println("{ -- SEQUENCE --");
      
      int ii;
      
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      
      os.print("resDN = ");
      os.print(FStruFormat.convertToString(resDN));
      os.println(',');
      
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');
      
      os.print("lstDevSN = ");
      lstDevSN.print(os, indent + 2);
      os.println(',');
      
      if(clearTime != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("clearTime = ");
        clearTime.print(os, indent + 2);
        os.println(',');
        
      }
      
      if(addInfoList != null) {
        for (ii = 0; ii < indent + 2; ++ii)
          os.print(' ');
        
        os.print("addInfoList = ");
        addInfoList.print(os, indent + 2);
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
   * Prints at indent 0 into an in-memory buffer. Closing the stream flushes it before the bytes
   * are turned into a String with the platform default charset.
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
