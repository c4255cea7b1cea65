/*
 * Carries an optional proactive flag value and a mandatory error code, encodes and decodes them as
 * one sequence, and prints them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置MEP Proactive标记，功能废弃。
 *
 */
@Deprecated
public class AsnPtnMepProactive implements FStruct
{
  public BigInteger proactive = null ;
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepProactive(){}
  /**
   * proactive is written under tag (2, 0) only when it is non-null, and errCode always follows.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (proactive!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(proactive) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  /**
   * proactive stays at its prior value, null on a new object, unless isNextOptional returns false
   * for tag (2, 0).
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      proactive = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (proactive!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("proactive = ") ;
      os.print(proactive.toString()) ;
    }
    os.println(',') ;
    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("errCode = ") ;
    errCode.print(os, indent+2) ;
    os.println() ;
    

    for (int ii = 0; ii<indent; ++ii)  os.print(' ') ;
    os.print('}') ;

  }
  public void print(PrintStream os)
  {
    print(os, 0) ;
  }
  /**
   * proactive is immutable and shared, while errCode is rebuilt from arg.errCode.
   */
  public AsnPtnMepProactive(AsnPtnMepProactive arg)
  {
    proactive = arg.proactive;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepProactive----*/
