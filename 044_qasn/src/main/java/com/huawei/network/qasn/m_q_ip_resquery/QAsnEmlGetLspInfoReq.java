/*
 * Request record carrying one integer, iDevID, which is encoded as a single-field SEQUENCE,
 * decoded back, and printed as indented text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEmlGetLspInfoReq implements FStruct
{
  /**
   * Defaults to -1 and keeps that value when decoding returns no integer.
   */
  public int iDevID = -1;

  public  QAsnEmlGetLspInfoReq() 
  {
    super();
  }
  public  QAsnEmlGetLspInfoReq(QAsnEmlGetLspInfoReq source) 
  {
    iDevID = source.iDevID;
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf( iDevID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result keeps the current value. Otherwise intValue keeps the low 32 bits, so an
    // encoded 4294967306 becomes 10.
    if (null != bi)
        iDevID = bi.intValue();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iDevID = ");
    os.print( iDevID);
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
    // Closing the stream flushes the printout into the buffer. The returned string is decoded with
    // the platform default charset.
    print(ps);ps.close();
    return baos.toString();
  }
}
