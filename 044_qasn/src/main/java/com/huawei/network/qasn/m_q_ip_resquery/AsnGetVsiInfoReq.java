/*
 * Request record carrying a single integer, iNeID, which is encoded as a one-field SEQUENCE,
 * decoded back, and printed as indented text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetVsiInfoReq implements FStruct
{
  /**
   * Defaults to -1. A fresh instance keeps -1 when the decoded integer is null.
   */
  public int iNeID = -1;

  public  AsnGetVsiInfoReq() 
  {
    super();
  }
  public  AsnGetVsiInfoReq(AsnGetVsiInfoReq source) 
  {
    iNeID = source.iNeID;
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf( iNeID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // When the decoder returns null, the earlier value is kept. Otherwise a value such as 2^32 + 7
    // is truncated to 7 by intValue.
    if (null != bi)
        iNeID = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iNeID = ");
    os.print( iNeID);
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) 
  {
    print(os,0);
  }

  @Override
  public String toString() 
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);ps.close();
    return baos.toString();
  }
}
