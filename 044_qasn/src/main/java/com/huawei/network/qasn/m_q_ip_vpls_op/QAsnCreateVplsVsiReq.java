/*
 * Request holding a VSI list, an int user ID, a task flag as raw bytes and an optional best-effort
 * integer, encoded as a SEQUENCE in that field order. The optional field is written only when
 * non-null, under implicit tag (2,0), and on decode it is read only when the decoder does not
 * report it absent, so null means it was not sent. print leaves the field out when it is null.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

public class QAsnCreateVplsVsiReq implements net.quarania.fstru.FStruct
{
  public QAsnVplsVsiList lstVsi = new QAsnVplsVsiList();
  public int iUserID = -1;
  public byte[] strTaskFlag;
  /**
   * null means the field is omitted from the encoding and from the printed text.
   */
  public Integer poBestEffort = null;

  public QAsnCreateVplsVsiReq()
  {
  }

  public QAsnCreateVplsVsiReq(QAsnCreateVplsVsiReq arg)
  {
    lstVsi = new QAsnVplsVsiList(arg.lstVsi);
    iUserID = arg.iUserID;
    // arg.strTaskFlag must be non-null here; its bytes go into a new array, so later edits to
    // either array do not reach the other.
    strTaskFlag = new byte[arg.strTaskFlag.length];
    System.arraycopy(arg.strTaskFlag,0,strTaskFlag,0,arg.strTaskFlag.length);
    if (arg.poBestEffort != null)
      poBestEffort = arg.poBestEffort;

  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    lstVsi.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
    enc.serializeOctetString(strTaskFlag);
    if (poBestEffort != null)
    {
      // Setting the implicit tag right before the integer sends the value under tag (2,0), the
      // same tag deserialize checks for and sets.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
      enc.serializeInteger(java.math.BigInteger.valueOf(poBestEffort.intValue()));
    }

    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    lstVsi.deserialize(dec);
    {
      java.math.BigInteger bi = dec.deserializeInteger();
      if(null != bi)iUserID = bi.intValue();
    }

    strTaskFlag = dec.deserializeOctetString();
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2,0)))
    {
      // Starting at 0 means that if the decoder returns null, the field still counts as present,
      // with value 0.
      poBestEffort = new Integer(0);
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2,0));
      {
        java.math.BigInteger bi1 = dec.deserializeInteger();
        if(null != bi1)poBestEffort =  bi1.intValue();
      }
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent)
  {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("lstVsi = ");
      lstVsi.print(os,indent + 2);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("iUserID = ");
      os.print(iUserID);
      os.println(',');
      for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
      os.print("strTaskFlag = ");
      os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
      os.println(',');
      if(poBestEffort != null)
      {
        for (int ii = 0; ii < indent + 2; ++ii)os.print(' ');
        os.print("poBestEffort = ");
        os.print(poBestEffort.toString());
        os.println();
      }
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
