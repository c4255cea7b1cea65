/*
 * Carries port link status, hold-off time and wait-to-restore time, each optional, plus a
 * mandatory error code. It encodes them as one sequence, decodes them back, and prints them. The
 * three optional integers take tags (2, 0), (2, 1) and (2, 2) in field order, and serialize and
 * deserialize must keep that order.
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
public class AsnPtnMepPortLink implements FStruct
{
  public BigInteger portlinkStatus = null ; /* 1: enable, 2:disable*/
  public BigInteger holdoffTime = null ; /* 0,100ms-10000ms,10ms/step  100的整数倍时可以上报，else配错*/
  public BigInteger wtrtime = null ; /* 0,1-12minute,1minute/step*/
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepPortLink(){}
  /**
   * No range or step checks are made here, so holdoffTime and wtrtime are sent exactly as set. For
   * example, portlinkStatus 1, holdoffTime null and wtrtime 5 write tag (2, 0), then tag (2, 2),
   * then errCode.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (portlinkStatus!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(portlinkStatus) ;
    }
    if (holdoffTime!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(holdoffTime) ;
    }
    if (wtrtime!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(wtrtime) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  /**
   * In the example above, tag (2, 0) is read, the check for tag (2, 1) does not return false so
   * holdoffTime is skipped, and then tag (2, 2) is read into wtrtime. Reading stops being aligned
   * if the tags or their order change on only one side.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      portlinkStatus = dec.deserializeInteger() ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      holdoffTime = dec.deserializeInteger() ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      wtrtime = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  /**
   * Each present optional field is printed on its own line indented by indent+2. The separator is
   * printed even when the field is absent, and errCode is nested at indent+2.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (portlinkStatus!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("portlinkStatus = ") ;
      os.print(portlinkStatus.toString()) ;
    }
    os.println(',') ;
    
    if (holdoffTime!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("holdoffTime = ") ;
      os.print(holdoffTime.toString()) ;
    }
    os.println(',') ;
    
    if (wtrtime!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("wtrtime = ") ;
      os.print(wtrtime.toString()) ;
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
   * The three BigInteger fields share immutable references with arg. errCode is rebuilt through
   * its copy constructor.
   */
  public AsnPtnMepPortLink(AsnPtnMepPortLink arg)
  {
    portlinkStatus = arg.portlinkStatus;
    holdoffTime = arg.holdoffTime;
    wtrtime = arg.wtrtime;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepPortLink----*/
