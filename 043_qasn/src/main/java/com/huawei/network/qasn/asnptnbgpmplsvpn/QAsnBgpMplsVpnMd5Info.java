/*
 * Holds peerIP as an integer and md5 as a byte array, and encodes both inside one SEQUENCE for the
 * fstru encoding. deserialize reads them in the same order that serialize writes them. print shows
 * the bytes through FStruFormat.convertToString, and toString captures that output.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.util.FStruFormat;

/**

<p>
The structure QAsnBgpMplsVpnMd5Info contains the properties from the Data Model;<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnMd5Info</b>                                                         <br>
--      SEQUENCE {                                                          <br>
--        peerIP   INTEGER,                                                 <br> 
--        md5      OCTET STRING                                             <br> 
--      }                                                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnMd5Info implements net.quarania.fstru.FStruct
{
  
  /**
   * Starts at -1 and keeps that value when the decoder returns null for it.
   */
  public int peerIP = -1;
  
  /**
   * Starts as null; only deserialize or a copy from a source with bytes sets it.
   */
  public byte[] md5;
  
  public QAsnBgpMplsVpnMd5Info()
  {
  }
  
  public QAsnBgpMplsVpnMd5Info(QAsnBgpMplsVpnMd5Info source)
  {  
    this.peerIP = source.peerIP;

    // The array is duplicated, so the copy's bytes do not change when source's do. A null source
    // array leaves md5 null.
    if (null != source.md5)
    {
      this.md5 = new byte[source.md5.length];
      System.arraycopy(source.md5, 0, this.md5, 0, source.md5.length);
    }
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    // peerIP goes first and md5 second; deserialize depends on this order.
    enc.serializeInteger(BigInteger.valueOf(peerIP));
    enc.serializeOctetString(md5);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger dM;
    dM = dec.deserializeInteger();
    if (null != dM)
      peerIP = dM.intValue();
    // Unlike the integer, md5 is replaced by whatever the decoder returns, with no null check.
    md5 = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    // Lines are indented by indent + 2, and the closing brace by indent.
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("peerIP = ");
    os.print(peerIP);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("md5 = ");
    os.print(FStruFormat.convertToString(md5));
    os.println();
    for ( ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // The stream is closed first so all printed text is flushed into baos.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
