/*
 * Holds one link record of three byte-string fields and three integer labels, all mandatory, with
 * no optional or tagged fields. serialize writes the six fields into a SEQUENCE in declaration
 * order, and deserialize reads them back in that same order. print and toString give an indented
 * text form.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsFibLinkInfo implements FStruct
{
  /**
   * These three arrays have no default value; the copy constructor and serialize both use them, so
   * they must be set first.
   */
  public byte[]   strPeerIP     ;
  public byte[]   strOutInfName ;
  public byte[]   strTunnelID   ;
  /**
   * -1 remains when a label is never assigned or when the decoder returns null for it.
   */
  public int      iTunnelLabel  = -1;
  public int      iInLabel      = -1;
  public int      iOutLabel     = -1;

  public QAsnVplsFibLinkInfo() {}

  /**
   * Makes a copy whose arrays are new, so changing the copy's bytes leaves arg unchanged. Any null
   * array in arg causes a NullPointerException.
   */
  public QAsnVplsFibLinkInfo(QAsnVplsFibLinkInfo arg)
  {
    strPeerIP = new byte[arg.strPeerIP.length];
    System.arraycopy(arg.strPeerIP,0,strPeerIP,0,arg.strPeerIP.length);
    strOutInfName = new byte[arg.strOutInfName.length];
    System.arraycopy(arg.strOutInfName,0,strOutInfName,0,arg.strOutInfName.length);
    strTunnelID = new byte[arg.strTunnelID.length];
    System.arraycopy(arg.strTunnelID,0,strTunnelID,0,arg.strTunnelID.length);
    iTunnelLabel = arg.iTunnelLabel;
    iInLabel = arg.iInLabel;
    iOutLabel = arg.iOutLabel;
  }

  /**
   * Writes the fields in declaration order with no tags, so the decoder relies only on position;
   * reordering fields here requires the same change in deserialize.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seqNr = enc.serializeSequence();
    enc.serializeOctetString(strPeerIP);
    enc.serializeOctetString(strOutInfName);
    enc.serializeOctetString(strTunnelID);
    enc.serializeInteger(BigInteger.valueOf(iTunnelLabel));
    enc.serializeInteger(BigInteger.valueOf(iInLabel));
    enc.serializeInteger(BigInteger.valueOf(iOutLabel));
    enc.finishedBy(seqNr);
  }

  /**
   * Byte strings are stored as returned. Each integer label is narrowed with intValue() only when
   * non-null, so a missing value keeps the label's current value.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seqNr = dec.deserializeSequence();
    strPeerIP = dec.deserializeOctetString();
    strOutInfName = dec.deserializeOctetString();
    strTunnelID = dec.deserializeOctetString();
    BigInteger tunnelLabelValue = dec.deserializeInteger();
    if(null != tunnelLabelValue)
    {
      iTunnelLabel = tunnelLabelValue.intValue();
    }
    BigInteger inLabelValue = dec.deserializeInteger();
    if(null != inLabelValue)
    {
      iInLabel = inLabelValue.intValue();
    }
    BigInteger outLabelValue = dec.deserializeInteger();
    if(null != outLabelValue)
    {
      iOutLabel = outLabelValue.intValue();
    }
    dec.finishedBy(seqNr);
  }

  /**
   * Each field goes on its own line indented by indent+2 spaces. The last field ends with a
   * newline instead of a comma, and the closing brace is left without a newline so the enclosing
   * list can add its separator.
   */
  public void print(PrintStream os,int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("strPeerIP = ");
    os.print(FStruFormat.convertToString(strPeerIP));
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("strOutInfName = ");
    os.print(FStruFormat.convertToString(strOutInfName));
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("strTunnelID = ");
    os.print(FStruFormat.convertToString(strTunnelID));
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("iTunnelLabel = ");
    os.print(iTunnelLabel);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("iInLabel = ");
    os.print(iInLabel);
    os.println(',');
    for(ii=0; ii<(indent+2); ii++)
    {
      os.print(' ');
    }
    os.print("iOutLabel = ");
    os.print(iOutLabel);
    os.println();
    for(ii=0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os,0);
  }

  /**
   * Uses print with indent 0, captured in memory using the platform default charset.
   */
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
