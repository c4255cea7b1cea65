/*
 * Keys a pseudowire entry for a virtual router as a SEQUENCE of integers, three byte-string fields
 * and two optional members. serialize writes the fields in a fixed order, and deserialize reads
 * them in that same order. Each optional member gets its own implicit tag on both sides, so the
 * decoder can tell which one is present. print lists each field on its own indented line, showing
 * byte strings through FStruFormat.convertToString, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_bfd_vrrp_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPWForVrKey implements FStruct
{
  /**
   * The integers start at -1 and every reference at null; a null poVrID or poXCFdn means the
   * optional member is absent.
   */
  public QAsnPWForVrKey()
  {
    neID = -1;
    poVrID = null;
    iServiceType = -1;
    strXCName = null;
    iPWID = null;
    strPeerIP = null;
    iSendLabel = -1;
    iRecLabel = -1;
    poXCFdn = null;
  }
  /**
   * arg's three byte arrays must be non-null, since their lengths are read for the copies.
   */
  public QAsnPWForVrKey(QAsnPWForVrKey arg)
  {
    neID = arg.neID;
    // poVrID is an immutable Integer, so sharing the reference is enough.
    if (arg.poVrID != null)
    poVrID = arg.poVrID;
    iServiceType = arg.iServiceType;
    // Each byte array is copied in full, so later changes to arg's arrays do not reach this key.
    strXCName = new byte[arg.strXCName.length];
    System.arraycopy(arg.strXCName,0,strXCName,0,arg.strXCName.length);
    iPWID = new byte[arg.iPWID.length];
    System.arraycopy(arg.iPWID,0,iPWID,0,arg.iPWID.length);
    strPeerIP = new byte[arg.strPeerIP.length];
    System.arraycopy(arg.strPeerIP,0,strPeerIP,0,arg.strPeerIP.length);
    iSendLabel = arg.iSendLabel;
    iRecLabel = arg.iRecLabel;
    if (arg.poXCFdn != null)
    poXCFdn = new QAsnUniResID(arg.poXCFdn);
  }
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // mandatory element neID
    enc.serializeInteger(java.math.BigInteger.valueOf(neID));
    // optional element poVrID
    if (poVrID != null)
    {
      // The tag here must match the one deserialize checks for poVrID, and differ from the one
      // used for poXCFdn.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poVrID.intValue()));
    }
    // mandatory element iServiceType
    enc.serializeInteger(java.math.BigInteger.valueOf(iServiceType));
    // mandatory element strXCName
    enc.serializeOctetString(strXCName);
    // mandatory element iPWID
    enc.serializeOctetString(iPWID);
    // mandatory element strPeerIP
    enc.serializeOctetString(strPeerIP);
    // mandatory element iSendLabel
    enc.serializeInteger(java.math.BigInteger.valueOf(iSendLabel));
    // mandatory element iRecLabel
    enc.serializeInteger(java.math.BigInteger.valueOf(iRecLabel));
    // optional element poXCFdn
    if (poXCFdn != null)
    {
      // poXCFdn uses a different tag from poVrID, so the decoder can tell the two optional members
      // apart.
      enc.setNextImplicit(Encoder.buildTag(2,1));
      poXCFdn.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi;
    // mandatory element neID
    bi = dec.deserializeInteger();
    if (null != bi) neID = bi.intValue();
    // poVrID is decoded only when isNextOptional reports false for its tag; otherwise it keeps its
    // earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // optional element poVrID
      poVrID = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2,0));
      // optional element poVrID
      bi = dec.deserializeInteger();
      // An int from intValue is autoboxed to Integer; values wider than 32 bits keep only their
      // low 32 bits.
      if (null != bi) poVrID = bi.intValue();
    }
    // mandatory element iServiceType
    bi = dec.deserializeInteger();
    if (null != bi) iServiceType = bi.intValue();
    // mandatory element strXCName
    strXCName = dec.deserializeOctetString();
    // mandatory element iPWID
    iPWID = dec.deserializeOctetString();
    // mandatory element strPeerIP
    strPeerIP = dec.deserializeOctetString();
    // mandatory element iSendLabel
    bi = dec.deserializeInteger();
    if (null != bi) iSendLabel = bi.intValue();
    // mandatory element iRecLabel
    bi = dec.deserializeInteger();
    if (null != bi) iRecLabel = bi.intValue();
    // The decoder looks for poXCFdn only after iRecLabel, matching where serialize places it.
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      // optional element poXCFdn
      poXCFdn = new QAsnUniResID();
      dec.setNextImplicit(Decoder.buildTag(2,1));
      poXCFdn.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }
  public void print(PrintStream os,int indent)
  {
    // print tag and "{"
    os.println("{ -- SEQUENCE --");
    // print mandatory element neID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    // print optional element poVrID
    if (poVrID != null)
    {
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      os.print("poVrID = ");
      os.print(poVrID.toString());
      os.println(',');
    }
    // print mandatory element iServiceType
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("iServiceType = ");
    os.print(iServiceType);
    os.println(',');
    // print mandatory element strXCName
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("strXCName = ");
    os.print(FStruFormat.convertToString(strXCName));
    os.println(',');
    // print mandatory element iPWID
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("iPWID = ");
    os.print(FStruFormat.convertToString(iPWID));
    os.println(',');
    // print mandatory element strPeerIP
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("strPeerIP = ");
    os.print(FStruFormat.convertToString(strPeerIP));
    os.println(',');
    // print mandatory element iSendLabel
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("iSendLabel = ");
    os.print(iSendLabel);
    os.println(',');
    // print mandatory element iRecLabel
    for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
    os.print("iRecLabel = ");
    os.print(iRecLabel);
    os.println(',');
    // print optional element poXCFdn
    if (poXCFdn != null)
    {
      for (int ii=0;ii<(indent+2);ii++)  os.print(' ');
      os.print("poXCFdn = ");
      poXCFdn.print(os,indent+2);
      os.println();
    }
    for (int ii=0;ii<indent;ii++)  os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os)
  {
    print(os,0);
  }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  // data members
  public int neID;
  public Integer poVrID;
  public int iServiceType;
  public byte[] strXCName;
  public byte[] iPWID;
  public byte[] strPeerIP;
  public int iSendLabel;
  public int iRecLabel;
  public QAsnUniResID poXCFdn;
}
