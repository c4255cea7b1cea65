/*
 * Wraps one AsnSingleReturn result as an encoded sequence for a response structure; serialize,
 * deserialize and print all delegate to the result object inside the sequence framing.
 */
package com.huawei.nglct.nemgr.marine.e2ecommon.jni_inf;

import com.huawei.nglct.jni.struct.TEJNIGnlRsp;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;

public class AsnSendFaultMessageRsp extends TEJNIGnlRsp
{
  

  
  /**
   * Built eagerly because deserialize fills this object in place rather than assigning a new one,
   * so a null here would fail there.
   */
  public AsnSingleReturn result = new AsnSingleReturn();
  
  public AsnSendFaultMessageRsp()
  {
  }
  
  
  public AsnSendFaultMessageRsp(AsnSendFaultMessageRsp arg)
  {
    result = new AsnSingleReturn(arg.result);
  }

  
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr;
    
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
    // The nested result prints at indent+2 so its block lines up inside this one; the closing
    // brace gets no trailing newline.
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
