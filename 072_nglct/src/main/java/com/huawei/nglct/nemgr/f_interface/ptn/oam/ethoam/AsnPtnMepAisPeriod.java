/*
 * Carries an optional AIS period value and a mandatory error code, converts them to and from an
 * encoded sequence, and prints them as indented text. serialize and deserialize must visit the
 * fields in the same order with the same tags, or decoding falls out of step.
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
 * 品表配置AIS发送间隔，功能废弃。
 *
 */
@Deprecated
public class AsnPtnMepAisPeriod implements FStruct
{
  public BigInteger aisPeriod = null ; /* 0: 1 second, 1: 1 minute*/
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepAisPeriod(){}
  /**
   * Opens a sequence and writes aisPeriod under tag (2, 0) only when it is non-null. It always
   * writes errCode, then closes the sequence with the handle that the opening call returned.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (aisPeriod!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(aisPeriod) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // aisPeriod is read only when isNextOptional returns false for tag (2, 0). Otherwise it keeps
    // its current value, which is null on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      aisPeriod = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (aisPeriod!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("aisPeriod = ") ;
      os.print(aisPeriod.toString()) ;
    }
    // The separator line is printed whether aisPeriod is present or not.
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
   * A BigInteger is immutable, so sharing the reference is harmless. errCode gets its own new
   * instance, so the copy and the source never hold the same errCode object.
   */
  public AsnPtnMepAisPeriod(AsnPtnMepAisPeriod arg)
  {
    aisPeriod = arg.aisPeriod;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepAisPeriod----*/
