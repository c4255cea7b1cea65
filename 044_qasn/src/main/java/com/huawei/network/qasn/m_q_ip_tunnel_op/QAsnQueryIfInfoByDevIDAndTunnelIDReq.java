/*
 * Holds the device ID and tunnel ID used to look up interface information. It encodes both as
 * integers in one sequence, decodes them in the same order and prints them as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 通过设备ID和隧道ID获取接口信息
 */
public class QAsnQueryIfInfoByDevIDAndTunnelIDReq implements FStruct
{
  
  /**
   * Device ID
   */
  public int iDevID = -1;
  
  /**
   * 隧道 ID
   */
  public int iTunnelID = -1;
  
  /**
   * Empty initialization
   */
  public QAsnQueryIfInfoByDevIDAndTunnelIDReq()
  {
    // do nothing
  }
  
  /**
   * Deep copy initialization
   */
  public QAsnQueryIfInfoByDevIDAndTunnelIDReq(QAsnQueryIfInfoByDevIDAndTunnelIDReq arg)
  {
    // Both fields are primitives, so plain assignment makes a full copy.
    iDevID = arg.iDevID;
    iTunnelID = arg.iTunnelID;
  }
  
  /**
   * FStruct Serialize method
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The device ID is written before the tunnel ID, and deserialize relies on that order;
    // changing only one side would swap the two values.
    enc.serializeInteger(BigInteger.valueOf(iDevID));
    enc.serializeInteger(BigInteger.valueOf(iTunnelID));
    enc.finishedBy(seq_nr);
  }
  
  /**
   * FStruct deserialize method
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = null;
    bi = dec.deserializeInteger();
    // If the decoder yields null, the field keeps its earlier value, which is -1 on a new object;
    // values beyond int range are cut to their low 32 bits.
    if (null != bi) {
      iDevID = bi.intValue();
    }
    BigInteger bi1 = null;
    bi1 = dec.deserializeInteger();
    if (null != bi1) {
      iTunnelID = bi1.intValue();
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    // for iDevID
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("iDevID = ");
      os.print(iDevID);
      os.println(',');
    }
    // for iTunnelID
    {
      for(int ii= 0; ii<indent+2; ii++)
      {
        os.print(' ');
      }
      os.print("iTunnelID = ");
      os.print(iTunnelID);
      // The last field ends its line without a comma, unlike iDevID above.
      os.println();
    }
    for(int ii= 0; ii<indent; ii++)
    {
      os.print(' ');
    }
    os.print('}');
  }
  
  /**
   * FStruct print method
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * To string
   */
  public String toString()
  {
    // Captures the output of print(os) in memory and returns it as a string.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
