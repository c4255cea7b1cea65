/*
 * Carries a network element ID and a raw fault message as one encoded sequence for a request
 * structure. serialize and deserialize walk the same two fields in the same order, neid then
 * faultmessage, so encoding and decoding stay symmetric, and print renders both fields as an
 * indented block.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf;

import com.huawei.nglct.jni.struct.TEJNIGnlReq;

import java.io.IOException;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.util.FormatedOutputStream;

public class AsnSendFaultMessageReq extends TEJNIGnlReq
{
  

  
  public BigInteger neid;
  public byte[] faultmessage;       /* OCTET STRING */
  
  public AsnSendFaultMessageReq()
  {
  }
  
  
  public AsnSendFaultMessageReq(AsnSendFaultMessageReq arg)
  {
    neid = arg.neid;
    // The bytes are copied so the two requests do not share a message array; neid is shared, which
    // is harmless because BigInteger is immutable. A source whose faultmessage is null throws
    // NullPointerException here.
    faultmessage = new byte[arg.faultmessage.length];
    System.arraycopy(arg.faultmessage,0,faultmessage,0,arg.faultmessage.length);
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    // The number returned for the opened sequence must be passed to finishedBy to close that same
    // sequence.
    seq_nr = enc.serializeSequence();
    
    enc.serializeInteger(neid);
    enc.serializeOctetString(faultmessage);
    
    enc.finishedBy(seq_nr);
    return;
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    
    neid = dec.deserializeInteger();
    faultmessage = dec.deserializeOctetString();
    
    dec.finishedBy(seq_nr);
    return;
  }

  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("neid");
    os.print(" = ");
    os.print(neid.toString());
    os.println(',');
    
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("faultmessage");
    os.print(" = ");
    try
    {
      // The bytes go through the formatted stream; an IOException prints a placeholder text
      // instead.
      new FormatedOutputStream(os).write(faultmessage);
    }
    catch (IOException ex)
    {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println();
    
    for (int ii=0; ii<indent; ++ii) os.print(' ');
    os.print('}');
    return;
  }

  public void print(PrintStream os)
  {
    print(os,0);
    return;
  }

}
