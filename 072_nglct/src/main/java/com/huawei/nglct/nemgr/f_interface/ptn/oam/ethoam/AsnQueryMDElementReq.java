/*
 * Holds a request made of a user ID and an NE ID. It encodes them as a sequence of two untagged
 * integers, decodes them in the same order, and prints them.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.oam.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnQueryMDElementReq implements FStruct
{
  public BigInteger userID ;
  public BigInteger neID ; /* NE ID */
  public AsnQueryMDElementReq(){}
  /**
   * Both integers are mandatory and carry no tags. Their position alone identifies them, so userID
   * must always come before neID on both sides.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(userID) ;
    enc.serializeInteger(neID) ;
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    userID = dec.deserializeInteger() ;
    neID = dec.deserializeInteger() ;
    dec.finishedBy(seq_nr);
  }
  /**
   * toString is called on both fields without a null check, so they must be set before printing.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --") ;

    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("userID = ") ;
    os.print(userID.toString()) ;
    os.println(',') ;
    

    
    for (int ii = 0; ii<indent+2; ++ii)  os.print(' ') ;
    os.print("neID = ") ;
    os.print(neID.toString()) ;
    os.println() ;
    

    for (int ii = 0; ii<indent; ++ii)  os.print(' ') ;
    os.print('}') ;

  }
  public void print(PrintStream os)
  {
    print(os, 0) ;
  }
  /**
   * Both fields are immutable BigInteger values, so copying the references gives an independent
   * request.
   */
  public AsnQueryMDElementReq(AsnQueryMDElementReq arg)
  {
    userID = arg.userID;
    neID = arg.neID;
  }
}/*----AsnQueryMDElementReq----*/
