/*
 * Response record made of three byte strings, which are written to the encoder as octet strings in
 * a fixed order and read back in that same order. Each one is printed through FStruFormat, and
 * toString returns that printout.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnGetDevMacDevIDRsp implements FStruct
{
  public byte[] strDevMac;
  public byte[] strDevName;
  public byte[] strIpName;

  public  AsnGetDevMacDevIDRsp() 
  {
    super();
  }
  public  AsnGetDevMacDevIDRsp(AsnGetDevMacDevIDRsp source) 
  {
    // All three arrays in source must be non-null, or the length lookup throws a
    // NullPointerException. Each array is copied, so the new record does not share storage with
    // source.
    strDevMac = new byte[source.strDevMac.length];
    System.arraycopy(source.strDevMac, 0, strDevMac, 0, source.strDevMac.length);
    strDevName = new byte[source.strDevName.length];
    System.arraycopy(source.strDevName, 0, strDevName, 0, source.strDevName.length);
    strIpName = new byte[source.strIpName.length];
    System.arraycopy(source.strIpName, 0, strIpName, 0, source.strIpName.length);
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    // The order strDevMac, strDevName, strIpName must match the order used in deserialize, because
    // the fields carry no names or tags of their own. Swapping two lines here would put the bytes
    // into the wrong fields on decode.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString( strDevMac);
    enc.serializeOctetString( strDevName);
    enc.serializeOctetString( strIpName);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    strDevMac = dec.deserializeOctetString();
    strDevName = dec.deserializeOctetString();
    strIpName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevMac = ");
    os.print(FStruFormat.convertToString( strDevMac));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevName = ");
    os.print(FStruFormat.convertToString( strDevName));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strIpName = ");
    os.print(FStruFormat.convertToString( strIpName));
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
    // Closing the PrintStream flushes it before the buffer is read. baos.toString decodes the
    // bytes with the platform default charset.
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);ps.close();
    return baos.toString();
  }
}
