/*
 * Encodes, decodes and prints a request holding a list of tunnel key entries, a user ID, an
 * optional byte-array task flag and an optional best-effort integer. The two optional fields carry
 * distinct tags built from (2, 0) and (2, 1), which lets the decoder tell them apart when either
 * or both are left out. serialize and deserialize visit the fields in the same order, and each
 * optional one only when it is present. print shows the byte array through FStruFormat, and
 * toString returns the printout at indent 0.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryTunnelKeyFDNReq implements FStruct
{
  public QAsnTunnelKeyInfoList lstTunnelKeyInfo;
  
  public int iUserID;
  
  /**
   * Optional raw bytes. Null means the field is not encoded.
   */
  public byte[] strTaskFlag;
  
  public Integer bestEffort;
  
  public QAsnQueryTunnelKeyFDNReq()
  {
    this.lstTunnelKeyInfo = new QAsnTunnelKeyInfoList();
    this.iUserID = -1;
    this.strTaskFlag = null;
    this.bestEffort = null;
  }
  
  public QAsnQueryTunnelKeyFDNReq(QAsnQueryTunnelKeyFDNReq parmAnother)
  {
    this.lstTunnelKeyInfo = new QAsnTunnelKeyInfoList(parmAnother.lstTunnelKeyInfo);
    this.iUserID = parmAnother.iUserID;
    // The array is copied element by element, so later changes to either object's bytes don't
    // reach the other.
    if (null != parmAnother.strTaskFlag)
    {
      this.strTaskFlag = new byte[parmAnother.strTaskFlag.length];
      System.arraycopy(parmAnother.strTaskFlag, 0, this.strTaskFlag, 0, parmAnother.strTaskFlag.length);
    }
    if (null != parmAnother.bestEffort) {
      this.bestEffort = parmAnother.bestEffort;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    this.lstTunnelKeyInfo.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(this.iUserID));
    // An empty but non-null array is still encoded, so only null marks the field as absent.
    if (null != this.strTaskFlag)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.strTaskFlag);
    }
    if (null != this.bestEffort)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.bestEffort.intValue()));
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.lstTunnelKeyInfo.deserialize(dec);
    BigInteger bi = dec.deserializeInteger();
    if (null != bi) {
      this.iUserID = bi.intValue();
    }
    // Unlike bestEffort there is no preset value, so whatever deserializeOctetString returns,
    // including null, is stored.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.strTaskFlag = dec.deserializeOctetString();
    }
    // Tested independently of strTaskFlag, so a request can carry the best-effort field without
    // the task flag, or the reverse.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      // Preset to 0 in case no integer follows the tag.
      this.bestEffort = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi1 = dec.deserializeInteger();
      if (null != bi1) {
        this.bestEffort = Integer.valueOf(bi1.intValue());
      }
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstTunnelKeyInfo = ");
    this.lstTunnelKeyInfo.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(this.iUserID);
    os.println(',');
    if (null != this.strTaskFlag)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("strTaskFlag = ");
      os.print(FStruFormat.convertToString(this.strTaskFlag));
      os.println(',');
    }
    if (null != this.bestEffort)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("bestEffort = ");
      os.print(this.bestEffort.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
