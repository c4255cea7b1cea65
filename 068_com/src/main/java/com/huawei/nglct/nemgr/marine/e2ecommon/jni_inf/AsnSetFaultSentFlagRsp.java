/*
 * Encodes the response to the sent-flag request: a single AsnSingleReturn result framed as one
 * sequence, with printing delegated to the result at a deeper indent.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf;

import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class AsnSetFaultSentFlagRsp extends TEJNIGnlRsp
{
  

  
  /**
   * Pre-built so deserialize can fill it in place; setting it to null would make serialize,
   * deserialize and print throw.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnSetFaultSentFlagRsp()
  {
  }
  
  
  public AsnSetFaultSentFlagRsp(AsnSetFaultSentFlagRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    // The sequence number from serializeSequence is what finishedBy needs to close this sequence
    // after the result is written.
    seq_nr = enc.serializeSequence();
    
    result.serialize(enc);
    
    enc.finishedBy(seq_nr);
    return;
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    
    result.deserialize(dec);
    
    dec.finishedBy(seq_nr);
    return;
  }

  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("result");
    os.print(" = ");
    result.print(os,indent+2);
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
