/*
 * Carries a request made of a detail list and a user ID, encoded as a SEQUENCE whose two fields
 * are written and read in one fixed order: the list first, then the integer. print shows both
 * fields, one per line, two spaces deeper than the given indent, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVPLStrailDetailInfoEXList;

public class QAsnCreateVPLStrailBySvrTrailReq implements net.quarania.fstru.FStruct
{
  /**
   *业务详细定义
   */
  public QAsnVPLStrailDetailInfoEXList lstVPLSTrailDetail = new QAsnVPLStrailDetailInfoEXList();
  /**
   * Kept as a BigInteger and passed to the encoder as is, so its value is not limited to the int
   * range.
   */
  public java.math.BigInteger iUserID;

  public QAsnCreateVPLStrailBySvrTrailReq()
  {
  }

  public QAsnCreateVPLStrailBySvrTrailReq(QAsnCreateVPLStrailBySvrTrailReq arg)
  {
    lstVPLSTrailDetail = new QAsnVPLStrailDetailInfoEXList(arg.lstVPLSTrailDetail);
    // BigInteger is immutable, so the copy and arg can share this reference without affecting each
    // other.
    iUserID = arg.iUserID;}

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstVPLSTrailDetail.serialize(enc);
    enc.serializeInteger(iUserID);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    // The read order has to match serialize: list first, then the integer.
    int seq_nr = dec.deserializeSequence();
    lstVPLSTrailDetail.deserialize(dec);
    iUserID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("lstVPLSTrailDetail = ");
      lstVPLSTrailDetail.print(os,indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("iUserID = ");
      os.print(iUserID.toString());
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
