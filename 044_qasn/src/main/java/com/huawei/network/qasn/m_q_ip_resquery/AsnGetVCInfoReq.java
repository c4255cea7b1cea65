/*
 * Request record with an integer iNeID and a byte string strVsiName. They are encoded as a
 * SEQUENCE in that order, decoded in the same order, and printed as indented text.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetVCInfoReq implements FStruct
{
  /**
   * Defaults to -1, and that value remains when decoding finds no integer.
   */
  public int iNeID = -1;
  public byte[] strVsiName;

  public  AsnGetVCInfoReq() 
  {
    super();
  }
  public  AsnGetVCInfoReq(AsnGetVCInfoReq source) 
  {
    iNeID = source.iNeID;
    // source.strVsiName must be non-null, or the length lookup throws. The bytes are copied rather
    // than shared.
    strVsiName = new byte[source.strVsiName.length];
    System.arraycopy(source.strVsiName, 0, strVsiName, 0, source.strVsiName.length);
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_nr = enc.serializeSequence();
    // The integer has to be written before the octet string, because deserialize reads them back
    // in exactly this order.
    enc.serializeInteger(BigInteger.valueOf( iNeID));
    enc.serializeOctetString( strVsiName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null result keeps the current iNeID. Values outside the int range are cut down to their
    // low 32 bits by intValue.
    if (null != bi)
        iNeID = bi.intValue();
    strVsiName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iNeID = ");
    os.print( iNeID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strVsiName = ");
    os.print(FStruFormat.convertToString( strVsiName));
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
