/*
 * Carries an optional AIS status and an optional AIS level, followed by a mandatory error code. It
 * encodes and decodes them as one sequence and can print them as indented text. The two optional
 * integers use tags (2, 0) and (2, 1) in that order on both the write and read sides.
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
public class AsnPtnMepAisStatus implements FStruct
{
  public BigInteger aisStatus = null ; /* 1: enable, 2: disable */
  public BigInteger aisLevel = null ;
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepAisStatus(){}
  /**
   * Writes only the optional integers that are non-null, then always writes errCode. For example,
   * aisStatus 1 with aisLevel null emits one integer under tag (2, 0) followed by errCode.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (aisStatus!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(aisStatus) ;
    }
    if (aisLevel!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(aisLevel) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  /**
   * Tags are checked in ascending order, matching serialize. Decoding the example above reads
   * aisStatus as 1 and leaves aisLevel untouched, because isNextOptional does not return false for
   * tag (2, 1).
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      aisStatus = dec.deserializeInteger() ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      aisLevel = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  /**
   * Field lines are indented by indent+2, and errCode prints its own nested block at that depth.
   * The closing brace is written at indent with no newline, so the caller decides how the line
   * ends.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (aisStatus!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("aisStatus = ") ;
      os.print(aisStatus.toString()) ;
    }
    os.println(',') ;
    

    if (aisLevel!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("aisLevel = ") ;
      os.print(aisLevel.toString()) ;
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
   * Both BigInteger values are immutable and can be shared. errCode is rebuilt through its copy
   * constructor rather than shared.
   */
  public AsnPtnMepAisStatus(AsnPtnMepAisStatus arg)
  {
    aisStatus = arg.aisStatus;
    aisLevel = arg.aisLevel;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepAisStatus----*/
