/*
 * Encodes a request that holds an AsnSingleReturn error code and an isStop integer as one
 * sequence. Both fields go out and come back in the same order, locateErrorCode then isStop, so
 * changing the order in one method without the other breaks decoding.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf;

import com.huawei.nglct.jni.struct.TEJNIGnlReq;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class AsnSetFaultSentFlagReq extends TEJNIGnlReq
{
  

  
  /**
   * Created up front since deserialize reads into it in place.
   */
  public AsnSingleReturn locateErrorCode  = new AsnSingleReturn();
  public BigInteger isStop;
  
  public AsnSetFaultSentFlagReq()
  {
  }
  
  
  public AsnSetFaultSentFlagReq(AsnSetFaultSentFlagReq arg)
  {
    locateErrorCode = new AsnSingleReturn(arg.locateErrorCode);
    // isStop is shared with the source, while the error code is rebuilt through AsnSingleReturn's
    // copy constructor.
    isStop = arg.isStop;
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = enc.serializeSequence();
    
    locateErrorCode.serialize(enc);
    enc.serializeInteger(isStop);
    
    enc.finishedBy(seq_nr);
    return;
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr;
    
    seq_nr = dec.deserializeSequence();
    
    locateErrorCode.deserialize(dec);
    isStop = dec.deserializeInteger();
    
    dec.finishedBy(seq_nr);
    return;
  }

  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("locateErrorCode");
    os.print(" = ");
    locateErrorCode.print(os,indent+2);
    os.println(',');
    
    for (int ii=0; ii<indent+2; ++ii) os.print(' ');
    os.print("isStop");
    os.print(" = ");
    // isStop must be set before printing; a null value throws NullPointerException here.
    os.print(isStop.toString());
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
