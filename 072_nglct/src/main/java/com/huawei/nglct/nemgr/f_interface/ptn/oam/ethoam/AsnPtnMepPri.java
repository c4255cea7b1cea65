/*
 * Holds an optional MEP priority list and an optional remote MEP ID, together with a mandatory
 * error code. It encodes and decodes them as one sequence and prints them as indented text. The
 * priority list is a nested structure that encodes and decodes itself under tag (2, 0), while
 * rmepID is a plain integer under tag (2, 1).
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam.AsnMepPriList;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 配置MEP优先级，功能废弃。
 *
 */
@Deprecated
public class AsnPtnMepPri implements FStruct
{
  public AsnMepPriList pri = null ;
  public BigInteger rmepID = null ;
  public AsnSingleReturn errCode = new AsnSingleReturn() ;
  public AsnPtnMepPri(){}
  /**
   * The nested list receives the implicit tag right before it serializes itself. It therefore
   * replaces the list's own outer tag with (2, 0).
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (pri!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      pri.serialize(enc) ;
    }
    if (rmepID!=null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(rmepID) ;
    }
    errCode.serialize(enc) ;
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // A new AsnMepPriList is created only when its tag is next, so it is never built for absent
    // input. The implicit tag must be set on the decoder before the nested deserialize call so
    // that the list is matched under (2, 0).
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      pri = new AsnMepPriList() ;
      dec.setNextImplicit(Decoder.buildTag(2, 0));
	  pri.deserialize(dec) ;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      rmepID = dec.deserializeInteger() ;
    }
    errCode.deserialize(dec) ;
    dec.finishedBy(seq_nr);
  }
  /**
   * pri prints its own block at indent+2, while rmepID prints inline. Either one may be absent,
   * leaving only its separator line.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    if (pri!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("pri = ") ;
      pri.print(os, indent+2) ;
    }
    os.println(',') ;
    
    if (rmepID!=null)
    {
      for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
      os.print("rmepID = ") ;
      os.print(rmepID.toString()) ;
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
   * The priority list is rebuilt from arg.pri instead of being shared. rmepID shares its immutable
   * reference.
   */
  public AsnPtnMepPri(AsnPtnMepPri arg)
  {
    pri = new AsnMepPriList(arg.pri) ;
    rmepID = arg.rmepID;
    errCode = new AsnSingleReturn(arg.errCode) ;
  }
}/*----AsnPtnMepPri----*/
