/*
 * Request with a detail list and an int user ID, encoded as a SEQUENCE of the list followed by the
 * integer. The int is widened to BigInteger for the encoder and narrowed back to an int on decode;
 * print and toString give a readable form.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVPLStrailDetailInfoList;

public class QAsnCreateVPLStrailReq implements net.quarania.fstru.FStruct
{
  /**
   *业务详细定义
   */
  public QAsnVPLStrailDetailInfoList lstVPLStrailDetail = new QAsnVPLStrailDetailInfoList();
  /**
   * Stays -1 until set, and also after deserialize if the decoder returns null for the integer.
   */
  public int iUserID = -1;

  public QAsnCreateVPLStrailReq()
  {
  }

  public QAsnCreateVPLStrailReq(QAsnCreateVPLStrailReq arg)
  {
    // The list goes through its own copy constructor rather than being shared; the int is copied
    // by value.
    lstVPLStrailDetail = new QAsnVPLStrailDetailInfoList(arg.lstVPLStrailDetail);
    iUserID = arg.iUserID;}

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstVPLStrailDetail.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstVPLStrailDetail.deserialize(dec);
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so a decoded value of 2^32 + 5 becomes 5 here.
      if(null != bi)iUserID = bi.intValue();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("lstVPLStrailDetail = ");
      lstVPLStrailDetail.print(os,indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("iUserID = ");
      os.print(iUserID);
      os.println();
      for (int ii = 0; ii < indent; ++ii)os.print(' ');
      os.print('}');
    }

  }

  public void print(java.io.PrintStream os)
  {
    print(os,0);
  }

  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
