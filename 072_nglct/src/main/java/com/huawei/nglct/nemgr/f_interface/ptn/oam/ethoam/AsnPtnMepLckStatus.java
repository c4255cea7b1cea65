/*
 * Holds an optional LCK status and an optional LCK level, plus a mandatory error code. It encodes
 * and decodes them as a single sequence and prints them as text. The write and read sides both use
 * tag (2, 0) for lckStatus, then tag (2, 1) for lckLevel, then errCode with no added tag.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPtnMepLckStatus implements FStruct
{
  public BigInteger lckStatus = null ; /* 1: send, 2: no send */
  public BigInteger lckLevel = null ;
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepLckStatus(){}
  /**
   * A null optional field is omitted from the output rather than written as an empty value. This
   * is how a receiver tells "not set" apart from a zero.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (lckStatus!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(lckStatus) ;
    }
    if (lckLevel!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(lckLevel) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  /**
   * Each optional field is assigned only when isNextOptional returns false for its tag. Otherwise
   * the field keeps its prior value, which is null on a new object. errCode is always read last
   * into the existing instance.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      lckStatus = dec.deserializeInteger() ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      lckLevel = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  /**
   * A missing optional field still produces its comma line, so the printed layout keeps the same
   * number of separator lines.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (lckStatus!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("lckStatus = ") ;
      os.print(lckStatus.toString()) ;
    }
    os.println(',') ;
    
    if (lckLevel!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("lckLevel = ") ;
      os.print(lckLevel.toString()) ;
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
   * lckStatus and lckLevel share immutable BigInteger references. errCode receives a newly built
   * AsnSingleReturn.
   */
  public AsnPtnMepLckStatus(AsnPtnMepLckStatus arg)
  {
    lckStatus = arg.lckStatus;
    lckLevel = arg.lckLevel;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepLckStatus----*/
