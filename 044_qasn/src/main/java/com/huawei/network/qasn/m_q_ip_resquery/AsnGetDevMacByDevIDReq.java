/*
 * Request record carrying one integer, neID, that is encoded as a single-field SEQUENCE, decoded
 * back, and printed as indented text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetDevMacByDevIDReq implements FStruct
{
  /**
   * A value of -1 remains when the field is never set or when decoding yields no integer.
   */
  public int neID = -1;

  public  AsnGetDevMacByDevIDReq() 
  {
    super();
  }
  public  AsnGetDevMacByDevIDReq(AsnGetDevMacByDevIDReq source) 
  {
    neID = source.neID;
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf( neID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result leaves neID unchanged. Otherwise intValue keeps only the low 32 bits, so an
    // encoded 4294967301 (2^32 + 5) becomes 5.
    if (null != bi)
        neID = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("neID = ");
    os.print( neID);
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
